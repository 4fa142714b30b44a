/*
 * Tests open the knowledge base's main page and its folders, read lists with shownTexts, and drive
 * a folder's overflow menu by reaching its private popup through reflection. items reads the
 * portal's item array under the portal's lock, and the main page test adds to it before pulling to
 * refresh. In the sort test each menu pick acts on the order the last pick left, so the expected
 * orders depend on their sequence.
 */
package com.torleno.islearn.feature_knowledge_base_impl

import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment
import com.torleno.islearn.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The knowledge base's main page, and a workspace with its folders. */
@Config(qualifiers = "w400dp-h1600dp")
internal class KnowledgeBaseTest : AppTest() {
    /**
     * Runs before each test, which then starts signed in with the app launched.
     */
    init { graph.signInToKnowledgeBase() }
    private val shown get() = graph.app.shown()
    private val items get() = synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonObject("knowledgeBase").getAsJsonArray("items") }

    private fun list() = shown!!.view<RecyclerView>(R.id.recyclerView)

    private fun open(screen: KnowledgeBaseScreen) = graph.component.navigator.openScreen(screen)

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /** Picks the item of the folder's menu that shows [text]. */
    private fun menu(text: String) {
        // Triggers the toolbar's more action, which opens the folder's popup.
        shown!!.view<Toolbar>(R.id.collapsedToolbar).menu.performIdentifierAction(R.id.more, 0)
        await { popup() != null }
        val popup = popup()!!
        // Renders each popup row with getView and picks the first whose texts include text;
        // first() throws if none match.
        val index = (0 until popup.listView!!.adapter.count).first { i ->
            (popup.listView!!.adapter.getView(i, null, popup.listView) as? android.view.ViewGroup)?.allTexts()?.contains(text) == true
        }
        popup.performItemClick(index)
    }

    /**
     * Reads the private mPopupMenu field of BaseFolderFragment by reflection; it is null until the
     * menu opens.
     */
    private fun popup() = BaseFolderFragment::class.java.getDeclaredField("mPopupMenu")
        .apply { isAccessible = true }.get(shown) as ListPopupWindow?

    @Test
    fun `the main page shows the workspaces, bookmarks and recent materials, and a workspace lists its folders and materials`() {
        open(KnowledgeBaseScreen(hasBackButton = false))
        // Only the workspace the learner is a member of; their bookmark and what they viewed lately.
        await { shown is KnowledgeBaseFragment && list().shownTexts().containsAll(listOf("Onboarding", "6 materials", "Vacation policy", "IT")) }
        val page = list().shownTexts()
        // The filter keeps only known labels to check their order. "Leadership" is in the filter
        // but not expected, so it must not show.
        assertEquals(listOf("Onboarding", "6 materials", "Bookmarks", "IT", "Recently viewed", "Vacation policy"), page.filter {
            it in listOf("Onboarding", "Leadership", "6 materials", "Bookmarks", "IT", "Recently viewed", "Vacation policy")
        })

        // A material the portal adds shows after a refresh.
        items.add(JsonObject().apply {
            addProperty("id", "m104"); addProperty("type", "LINK"); addProperty("name", "Canteen menu"); addProperty("parent", "f100")
            addProperty("updated", "2023-05-04T10:00:00+0000"); addProperty("link", "https://canteen.example")
        })
        shown!!.view<SwipeRefreshLayout>(R.id.refresher).pull()
        // The count goes from 6 to 7 materials once the refresh shows the new one.
        await { list().shownTexts().contains("7 materials") }

        list().tap("Onboarding")
        await { shown is BaseFolderFragment && list().shownTexts().contains("Welcome aboard") }
        // Folders first, then materials, each by name.
        assertEquals(
            listOf("HR policies", "IT", "Benefits portal", "Canteen menu", "Welcome aboard"),
            list().shownTexts().filter { it in listOf("HR policies", "IT", "Benefits portal", "Canteen menu", "Welcome aboard") },
        )
    }

    @Test
    fun `a folder lists its materials in the portal's order, by name either way or by date, as chosen, and is bookmarked from its menu`() {
        open(KnowledgeBaseScreen(hasBackButton = false))
        await { shown is KnowledgeBaseFragment && list().shownTexts().contains("Onboarding") }
        list().tap("Onboarding")
        await { shown is BaseFolderFragment && list().shownTexts().contains("HR policies") }
        list().tap("HR policies")
        // A lambda, so each wait reads the list as it is then.
        val titles = { list().shownTexts().filter { it in listOf("Vacation policy", "Expense report form", "Business travel") } }
        await { titles().size == 3 }
        // Before any sort is picked, the portal's order holds.
        assertEquals(listOf("Vacation policy", "Expense report form", "Business travel"), titles())

        // The first name sort gives ascending names.
        menu(shown!!.getString(R.string.KnowledgeBase_MenuAction_Sort_ByName))
        await { titles() == listOf("Business travel", "Expense report form", "Vacation policy") }
        // Picking name sort again reverses it to descending.
        menu(shown!!.getString(R.string.KnowledgeBase_MenuAction_Sort_ByName))
        await { titles() == listOf("Vacation policy", "Expense report form", "Business travel") }
        // Date sort puts Business travel before Expense report form.
        menu(shown!!.getString(R.string.KnowledgeBase_MenuAction_Sort_ByDate))
        await { titles() == listOf("Vacation policy", "Business travel", "Expense report form") }

        // The folder's id, f110, is appended after the existing bookmark f120.
        menu(shown!!.getString(R.string.KnowledgeBase_MenuAction_Add_Bookmark))
        await {
            synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonObject("knowledgeBase") }.getAsJsonObject("users").getAsJsonObject("101")
                .getAsJsonArray("bookmarks").map { it.asString } == listOf("f120", "f110")
        }
    }
}
