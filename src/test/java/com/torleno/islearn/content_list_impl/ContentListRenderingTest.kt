/*
 * Checks that rows made by the content list component's search mapper render in a RecyclerView
 * driven by its content list controller. Each test first prepares data on the test server through
 * graph, then calls controller.init on the shared list. It then passes the mapper's rows through
 * show and reads the laid-out child views by id. show casts list.adapter to ListAdapter, so each
 * test calls init before show.
 */
package com.torleno.islearn.content_list_impl

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem
import com.torleno.islearn.feature_content_list_api.IContentListController
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper
import com.torleno.islearn.feature_content_list_impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.coreui.R as CoreUiR

/** Content items, as the app's content list hands them to search, shown in a list the way the content list shows them. */
internal class ContentListRenderingTest : AppTest() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so sign-in happens
     * before the components below are looked up.
     */
    init { graph.signIn() }
    private val core = ICoreContentComponent.getInstance()

    // What the content list's component hands to search.
    private val mapper: ISearchContentItemMapper = IContentListComponent.get().contentItemMapper
    private val controller: IContentListController = IContentListComponent.get().contentListController
    /**
     * The application context is wrapped in AppTheme so row views inflated into this list can
     * resolve the app theme's attributes.
     */
    private val list = RecyclerView(ContextThemeWrapper(graph.component.applicationContext, CoreUiR.style.AppTheme))

    /** Hands the rows to the list, waits for it to take them and lays them out. */
    private fun show(rows: List<IBaseContentUiItem>): List<View> {
        controller.update(list, rows)
        // ListAdapter diffs off the main thread and delivers the result through the main looper,
        // so the looper is idled and polled up to 500 times with 10 ms sleeps, about 5 seconds. If
        // the lists never match, the loop just ends and the assertions that follow fail.
        for (attempt in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The match uses list equality, so every row must equal its counterpart in rows.
            if ((list.adapter as ListAdapter<*, *>).currentList == rows) break
            Thread.sleep(10)
        }
        // RecyclerView only creates children for the area it lays out, so an exact 1080 by 8000
        // size gives every row in these tests a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // Children come back in layout order, which the tests index into directly.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun `synced content is shown as course rows with status and progress, catalog enrolments under their label, and a tap opens the item`() {
        // The server fixture is edited before syncing: one enrollment becomes complete and another
        // becomes a catalog enrollment.
        val enrollments = graph.server.content.getAsJsonArray("enrollments").map { it.asJsonObject }
        enrollments.first { it["id"].asString == "e-101-3002" }.addProperty("status", "complete")
        enrollments.first { it["id"].asString == "e-101-3001" }.addProperty("type", "catalog")
        graph.syncContent()

        val opened = mutableListOf<Any>()
        // opened collects whatever the controller passes to onClick, so the tap below can be
        // checked.
        controller.init(list, isCatalog = false, onLaunchClick = { }, onClick = { opened += it })
        // Sorting by id gives a stable input order for the expected titles.
        val found = core.localContentStorage.getContentItems().sortedBy { it.id }
        val rows = show(mapper.mapSearchList(isCatalog = false, courses = found))
        // Returns the text only while that view is VISIBLE, so null means the view is hidden.
        fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // The null entry is the label row: it is a plain TextView without a tvTileTitle child, so
        // its lookup yields null.
        assertEquals(
            listOf("Workplace safety", "Induction slides", null, "Partner course"),
            rows.map { it.findViewById<TextView>(R.id.tvTileTitle)?.text?.toString() },
        )
        // Item 3001, whose enrollment was marked catalog above, is listed after this label.
        assertEquals("Catalog courses", (rows[2] as TextView).text.toString())

        // The learning path in progress shows its progress bar and no status; the finished presentation says so.
        assertEquals(View.VISIBLE, rows[0].findViewById<ProgressBar>(R.id.pbProgress).visibility)
        // The in-progress item's status view is hidden, so the helper gives null.
        assertEquals(null, rows[0].text(R.id.tvStatus))
        assertEquals("Completed", rows[1].text(R.id.tvStatus))
        assertEquals(View.GONE, rows[1].findViewById<ProgressBar>(R.id.pbProgress).visibility)
        assertEquals("Presentation", rows[1].text(R.id.subtitle))
        // Rows under the catalog label show no launch button.
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.launchButton).visibility)

        rows[3].performClick()
        // Tapping the catalog row hands onClick the UserContentItem with id 3001.
        assertEquals(listOf(3001L), opened.map { (it as UserContentItem).id })
    }

    @Test
    fun `catalog categories are shown as tiles with their course count in two columns, and a list of courses goes back to one`() {
        var synced = false
        // synced flips only when the last callback given to updateCatalog runs, and idleUntil
        // waits for it.
        core.catalogRepository.updateCatalog(false, { }, { synced = true })
        graph.app.idleUntil { synced }
        val categories = core.localCatalogStorage.getCategories()
        controller.init(list, isCatalog = true, onLaunchClick = { }, onClick = { })

        val tiles = show(mapper.mapSearchList(isCatalog = true, courses = categories))
        assertEquals(listOf("Health"), tiles.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("1 course", tiles[0].findViewById<TextView>(R.id.courseCount).text.toString())
        // Category tiles use a grid with two spans.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)

        // The same list is reused for the first category's items. Once the rows are courses rather
        // than categories, the controller drops the grid layout manager.
        val courses = show(mapper.mapSearchList(isCatalog = true, courses = core.localCatalogStorage.getCategoryItems(categories[0].id)))
        assertEquals(listOf("First aid"), courses.map { it.findViewById<TextView>(R.id.tvTileTitle).text.toString() })
        assertTrue(list.layoutManager !is GridLayoutManager)
    }
}
