/*
 * Tests drive the whole app for a learning track. They edit the fake server's content JSON, sign
 * in, sync the catalog through the core content component, open the track through the navigator,
 * and then poll the app's idle loop until the screen shows what is expected. The helpers share
 * graph: await polls, fragment yields the shown track screen or null, and row lays out the track's
 * list to find a stage or course row. The calls must run in this order: server edit, sign-in,
 * awaited sync, launch, then navigation.
 */
package com.torleno.islearn.feature_info_learning_track_impl

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.feature_content_list_impl.R as ContentListR
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackFragment
import com.torleno.islearn.feature_knowledge_base_impl.shownTexts
import com.torleno.islearn.feature_knowledge_base_impl.tap
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** A learning track offered in the catalog, enrolled in from its screen, opens its stage's course. */
internal class LearningTrackTest : AppTest() {
    /**
     * A getter, so each use reads whatever JSON object graph.server.content holds at that moment.
     */
    private val content get() = graph.server.content

    /**
     * Every wait goes through the app's idle loop, which runs until done returns true, so state is
     * polled rather than assumed after a click.
     */
    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * The as? cast yields null while another screen is shown, so waits can call this before the
     * track screen arrives.
     */
    private fun fragment() = graph.app.shown() as? LearningTrackFragment

    /** The row of the track's structure that shows [title], laid out on a tall screen. */
    private fun row(title: String): View? {
        // The list lives in a child fragment, so each child's view is searched and the first
        // RecyclerView with R.id.recyclerView found is taken; the result is null until one exists.
        val list = fragment()?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // An exact 1080 by 4000 px measure and layout makes the adapter's rows children before
        // they are read; only rows fitting in 4000 px become children.
        list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list?.layout(0, 0, 1080, 4000)
        // Matches the exact text of a row's R.id.title and returns null when the list or row is
        // absent, which callers' awaits treat as "not yet".
        return list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
    }

    @Test
    fun `a catalog track is enrolled in from its screen, which then lists its stage's course that opens its info`() {
        // Adds track 4001 to the items of the first catalog entry on the server, so the sync below
        // offers it.
        content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(4001)
        graph.signIn()
        var synced = false
        // The last callback sets synced, and the next line blocks until it has run.
        ICoreContentComponent.getInstance().catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }

        graph.launch()
        graph.component.navigator.openLearningTrack(4001)
        // A lambda, so each wait reads the button from the fragment's current view.
        val launch = { fragment()?.view?.findViewById<Button>(CoreContentUiR.id.btnLaunch) }
        // Waiting for the button to be shown also means the fragment's view exists.
        await { launch()?.isShown == true }
        assertEquals("Sales onboarding", fragment()!!.requireView().findViewById<TextView>(CoreContentUiR.id.titleText).text.toString())
        assertEquals("Enroll", launch()!!.text.toString())

        launch()!!.performClick()
        // The enrol button stops being shown once enrolment is done.
        await { launch()?.isShown == false }
        // Reads the server's enrollments for user 101 of type catalog, in stored order. The
        // expected [4001, 1003] means enrolling in the track also enrolled its stage's course
        // 1003, right after it.
        val enrolled = content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == 101L && it["type"].asString == "catalog" }.map { it["contentId"].asLong }
        assertEquals(listOf(4001L, 1003L), enrolled)

        // The first stage is stored open, showing its course.
        await { row("First week") != null }
        val course = { row("Fire drill plan") }
        await { course() != null }
        course()!!.findViewById<View>(R.id.launchClickableArea).performClick()
        // The info screen's arguments must hold exactly one key, or single() throws; its value is
        // cast to LearningPathInfoArg.
        val info = graph.app.await<LearningPathInfoFragment>().requireArguments().run { get(keySet().single()) } as LearningPathInfoArg
        // The stage id "s4001-1" shows the course was opened in the track stage's context, not on
        // its own.
        assertEquals(listOf(1003L, "m1003-fire", "s4001-1"), listOf(info.contentId, info.contentUid, info.learningTrackStageId))
    }

    @Test
    fun `a track's screen made again after the process ended loads the track again`() {
        content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(4001)
        graph.signIn()
        var synced = false
        ICoreContentComponent.getInstance().catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }
        graph.launch()
        graph.component.navigator.openLearningTrack(4001)
        // Yields null until the screen's view exists.
        val title = { fragment()?.view?.findViewById<TextView>(CoreContentUiR.id.titleText)?.text?.toString() }
        await { title() == "Sales onboarding" }

        // After graph.app.restore(), the same title must show again without the test navigating
        // anew.
        graph.app.restore()
        await { title() == "Sales onboarding" }
    }

    @Test
    fun `a track opened from my courses after a path's info, whose leaving synced the list since its last sync, shows its stage`() {
        // Both enrolments are made on the server before sign-in, so no catalog step is needed
        // here.
        graph.server.enrol(4001)
        graph.server.enrol(1003)
        // Sign-in returns the main menu fragment, whose child fragments hold the tabs.
        val menu = graph.app.signIn(graph.server.domain, "learner", "learner-pass")
        // The My Courses tab is found by its fragment tag; !! throws if that tab was never
        // created.
        val courses = { menu.childFragmentManager.findFragmentByTag("main_menu_tab_MY_COURSES")!!.requireView().findViewById<RecyclerView>(ContentListR.id.contentListRecyclerView) }
        await { courses().shownTexts().contains("Sales onboarding") }
        courses().tap("Workplace safety")
        graph.app.await<LearningPathInfoFragment>()
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()
        graph.app.await<MainMenuFragment>()
        // The sync queued by the path's leaving has run once this one, queued after it, has.
        graph.syncContent()

        // The stage row must show even though a sync of the list ran between the path's info
        // closing and this tap.
        courses().tap("Sales onboarding")
        await { row("First week") != null }
    }
}
