/*
 * Drives the real content list screens, catalog tabs and downloads list through the app's
 * navigator against the test server. Each test signs in, launches the app, opens a screen and then
 * waits with await, which idles the app until a condition holds. titles lays out a view tree on a
 * tall screen and reads each visible list row's title. complete edits an enrollment on the server
 * so that a later refresh sees it finished. Clicks on rows or buttons are checked by waiting for
 * the next fragment and reading its arguments.
 */
package com.torleno.islearn.content_list_impl

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.downloads.DownloadsFragment
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_info_course.navigation.CourseInfoArgs
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.settings.ui.download.DownloadSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** My courses with their tabs, the catalog's categories, and the downloads list. */
internal class ContentListTest : AppTest() {
    /**
     * Getters are read again on each use, so they always refer to the current server fixture and
     * component instance.
     */
    private val content get() = graph.server.content
    private val core get() = ICoreContentComponent.getInstance()

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    private fun shown(): Fragment? = graph.app.shown()

    /** Signs the learner in and opens [screen] over the main menu, as the app's navigator opens it. */
    private fun open(screen: com.torleno.islearn.core_navigation.IAppScreen) {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openScreen(screen)
    }

    /** The arguments the app's navigator gave the screen now shown. */
    private fun Fragment.args() = requireArguments().run { get(keySet().single()) }

    /** The titles of the rows a list shows, laid out on a tall screen. */
    private fun View.titles(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        val lists = mutableListOf<RecyclerView>()
        fun collect(view: View) {
            // Only recyclers that are shown and carry one of the two list ids count, so lists on
            // hidden tabs are left out.
            if (view is RecyclerView && view.isShown && view.id in setOf(R.id.contentListRecyclerView, R.id.content)) lists += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(this)
        // Each list is measured and laid out again on its own, so nested lists also create a child
        // for every row.
        return lists.flatMap { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTileTitle)?.text?.toString() ?: list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        }
    }

    @Test
    fun `my courses show the portal's assigned courses, and a course the portal marks done moves to the completed tab`() {
        open(ContentListScreen(ContentListType.Courses, isFromMainMenu = false))
        // The first sync is done once three titles are on screen.
        await { (shown() as? ContentListFragment)?.view?.titles()?.size == 3 }
        val fragment = shown() as ContentListFragment
        val root = fragment.requireView()
        assertEquals(listOf("Induction slides", "Partner course", "Workplace safety"), root.titles().sorted())

        val enrollment = content.getAsJsonArray("enrollments").map { it.asJsonObject }.first { it["id"].asString == "e-101-3002" }
        // The enrollment is completed on the server only. The list changes only after onRefresh
        // and a new sync.
        complete(enrollment)
        fragment.viewModel.onRefresh()
        // The completed item leaves the assigned tab, leaving two titles.
        await { root.titles().sorted() == listOf("Partner course", "Workplace safety") }

        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        // The second tab's label includes its item count, which is one after the change.
        assertEquals("Completed 1", tabs.getTabAt(1)!!.text.toString())
        tabs.getTabAt(1)!!.select()
        await { root.titles() == listOf("Induction slides") }

        // A row opens the course's info.
        root.findViewById<RecyclerView>(R.id.contentListRecyclerView).getChildAt(0).performClick()
        // Opening the completed item shows course info for 3002, not marked as a catalog item.
        assertEquals(3002L to false, (graph.app.await<CourseInfoFragment>().args() as CourseInfoArgs).run { contentId to fromCatalog })
    }

    @Test
    fun `the catalog tab shows its categories, a category opens with its courses, and a course opens its info as a catalog item`() {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openCatalogCourses()
        // The catalog's categories, in the main menu's catalog tab.
        fun find(fragments: List<Fragment>): ContentListFragment? =
            fragments.firstNotNullOfOrNull {
                (it as? ContentListFragment)?.takeIf { list -> list.arguments?.getSerializable("content_list_type") == ContentListType.Catalog(null) }
                    ?: find(it.childFragmentManager.fragments)
            }
        // The lambda is re-run on each poll, since the catalog fragment is created after
        // navigation runs.
        val catalog = { find(shown()?.childFragmentManager?.fragments.orEmpty()) }
        await { catalog()?.view?.titles() == listOf("Health") }
        val category = catalog()!!.requireView().findViewById<RecyclerView>(R.id.contentListRecyclerView).getChildAt(0)
        assertEquals("1 course", category.findViewById<TextView>(R.id.courseCount).text.toString())

        category.performClick()
        // A tapped category opens a ContentListFragment for Catalog(1), the category's own list.
        await { (shown() as? ContentListFragment)?.arguments?.getSerializable("content_list_type") == ContentListType.Catalog(1) }
        val opened = shown() as ContentListFragment
        await { opened.view?.titles() == listOf("First aid") }
        // The category list shows its category's name in its title view.
        assertEquals("Health", opened.requireView().findViewById<TextView>(R.id.title).text.toString())

        opened.requireView().findViewById<RecyclerView>(R.id.contentListRecyclerView).getChildAt(0).performClick()
        val info = graph.app.await<LearningPathInfoFragment>().args() as LearningPathInfoArg
        // A catalog course opens learning path info with its id and uid, and with fromCatalog set
        // to true.
        assertEquals(listOf(1002L, "c1002-first-aid", true), listOf(info.contentId, info.contentUid, info.fromCatalog))
    }

    @Test
    fun `downloads list what is stored offline, and deleting one after the confirmation removes its file`() {
        graph.server.enrol(1003)
        graph.signIn()
        graph.syncContent()
        val storage = core.localContentStorage
        // Item 1003 is downloaded outside any course, as CourseId.NO_COURSE.
        graph.run { core.downloadContentUseCaseFactory.get(false)(1003, CourseId(CourseId.NO_COURSE), storage.getContentItem(1003, null)!!) }
        await { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }
        // The stored file's name is captured now, so its removal from disk can be checked after
        // deletion.
        val file = core.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!

        graph.launch()
        graph.component.navigator.openDownloads()
        await { (shown() as? DownloadsFragment)?.view?.titles() == listOf("Fire drill plan") }
        val root = shown()!!.requireView()
        val row = root.findViewById<RecyclerView>(R.id.content).getChildAt(0)
        assertEquals("Downloaded", row.findViewById<TextView>(R.id.statusText).text.toString())

        // A long press on the row's clickable area is what brings up the delete button waited for
        // next.
        row.findViewById<View>(R.id.itemClickableArea).performLongClick()
        await { root.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.deleteButton).isShown }
        root.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.deleteButton).performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // After deletion the list shows its empty state, storage no longer returns a filename, and
        // the file is gone from disk.
        await { root.findViewById<View>(R.id.emptyContainer).isShown }
        assertNull(core.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003)))
        assertEquals(false, java.io.File(file).exists())

        // The list's settings button opens the download settings screen.
        root.findViewById<View>(R.id.settings).performClick()
        graph.app.await<DownloadSettingsFragment>()
    }

    /**
     * Done while holding the portal fixture's monitor. The fixture's clock goes up by one, and the
     * enrollment is marked complete with that new value as its updated stamp; a clock of 5 becomes
     * 6 in both places.
     */
    private fun complete(enrollment: JsonObject) = synchronized(graph.server.portal) {
        val clock = content["clock"].asLong + 1
        content.addProperty("clock", clock)
        enrollment.addProperty("status", "complete")
        enrollment.addProperty("updated", clock)
    }
}
