/*
 * Plays an assignment's whole grading round through the app's graph. A learner's attempt is built
 * and uploaded through the content core's homework storage and upload use case. The curator
 * account then opens the grading screens, and assertions read both the visible texts and the
 * portal's JSON. await drives the app until a condition holds, and texts() collects every shown,
 * non-blank TextView of the current fragment. clickText clicks the nearest clickable ancestor of a
 * view with exactly that text. start() signs the curator in and waits for the main menu to include
 * the grading tab, and only then are screens opened. Edits to the portal's data are made under
 * synchronized(graph.server.portal).
 */
package com.torleno.islearn.feature_assignment_assessment_impl

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.PortalDownloads
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The learner Lena sends an attempt of "Safety report" with a file (through the
 * content core, as the attempt editor does); its curator Sam finds it in the assignments to grade
 * (the main menu's tab), opens the learner's attempts, opens the file and grades the attempt with a
 * comment and a file; Lena's next sync brings the grade. Through the app's graph: its navigator, main
 * menu, file opener and download manager, whose downloads the test plays as the device's service.
 */
@Config(shadows = [PortalDownloads::class])
internal class AssignmentAssessmentTest : AppTest() {
    /**
     * These are getters, so each use reads the current component instance and application.
     */
    private val core get() = ICoreContentComponent.getInstance()
    private val context get() = RuntimeEnvironment.getApplication()
    private val content get() = graph.server.content

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    private val shown: Fragment? get() = graph.app.shown()
    /**
     * The tree is walked depth-first, parents before children, so texts come out in layout order.
     * The list is empty when no fragment or view is shown.
     */
    private fun texts(): List<String> = buildList {
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        shown?.view?.let(::walk)
    }
    /**
     * Returns null when nothing is shown or the id is not in the shown fragment's view. The cast
     * to T is unchecked.
     */
    private fun <T : View> view(id: Int): T? = shown?.view?.findViewById(id)

    /** Lena's attempt (or that of [login]) with a file, sent as the attempt editor sends it. */
    private fun learnerSendsAttempt(login: String = "learner"): HomeworkAttemptJson {
        // Signing in and syncing come first, so the assignment that the draft ids name is stored
        // locally before send() writes the draft.
        graph.signIn(login)
        graph.syncContent()
        return graph.run { send() }
    }

    /**
     * The attachment is added before the draft is created. This relies on the upload having
     * finished, with the listener called, by the time the factory call returns. Otherwise sent!!
     * throws.
     */
    private suspend fun send(): HomeworkAttemptJson {
        val storage = core.localHomeworkStorage
        // The file's text is what the curator's opened file must read later.
        val file = File(context.cacheDir, "exits.txt").apply { writeText("all exits free") }
        storage.addMediaFileToAttachments(2002, MediaFile(file, "exits.txt", false))
        storage.createDraft(2002, 1001, null)
        storage.updateDraftComment(2002, 1001, "Exits checked")
        var sent: HomeworkAttemptJson? = null
        core.uploadAttemptUseCaseFactory(storage.getDraft(2002, 1001)!!, null, object : IAttemptUploaderListener {
            override suspend fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean) {
                // Only an upload without errors records the attempt, so a failed upload ends in
                // the NullPointerException of sent!!.
                if (!hasErrors) sent = attempt
            }
            override fun showAttemptResultError(code: SentAttemptCode) = Unit
            override fun showExceptionError(error: DomainError) = Unit
            override fun showProgress(data: LoadingProgressData) = Unit
        })
        return sent!!
    }

    /** The curator Sam signed in, as the account's profile marks him, the app's activity showing [screen] if any. */
    private fun start(screen: IAppScreen? = null) {
        graph.signIn("supervisor")
        graph.launch()
        curator(true)
        screen?.let(graph.component.navigator::openScreen)
    }

    /** Sam a curator or not on the portal, as the app's next update of his profile brings it: the main menu's tab follows it. */
    private fun curator(isCurator: Boolean) {
        // The flag is set on user 102's profile. requestProfileInfo then pulls it into the app.
        synchronized(graph.server.portal) { graph.server.portal.user(102)!!.getAsJsonObject("profile").addProperty("isAssignmentCurator", isCurator) }
        assertNull(graph.run { ILoginComponent.get().userRepository.requestProfileInfo() })
        val menu = graph.component.mainMenuItemsProvider
        // The wait holds until the assessment item is present in the main or More items exactly
        // when isCurator is true, so it waits for the tab to appear or to go away.
        await { menu.viewData.let { MenuItemType.ASSIGNMENT_ASSESSMENT in it.mainTypes + it.moreTypes } == isCurator }
    }

    /**
     * The list has no real window, so it is measured and laid out at 1080×5000 to get view holders
     * for its rows.
     */
    private fun list(id: Int) = view<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    @Test
    fun `the curator grades the learner's attempt with a file from the list to grade, and the learner's next sync brings the grade`() {
        val attemptId = learnerSendsAttempt().id
        // The main menu's tab (MainMenuFragmentFactory).
        start(object : IAppScreen, com.torleno.islearn.core_navigation.IAppFragmentScreen {
            override val fragmentFactory = { AssignmentListFragment.newInstance(showNavigationIcon = false) }
        })
        await { "Safety report" in texts() }
        assertTrue(texts().containsAll(listOf("My assignments (1)", "Course: Workplace safety", "Lena Learner", "Attempt 1")))

        // The learner's attempts, the answer's file opened.
        list(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { shown is AttemptListFragment && "Exits checked" in texts() }
        assertTrue(texts().containsAll(listOf("Safety report", "Workplace safety", "Sam Supervisor", "Accepted from 70%", "Waiting for a grade")))
        await { texts().contains("exits.txt") }
        clickText("exits.txt")
        // The app's download manager fetches it through the device's (PortalDownloads); the file opens in the device's viewer.
        await { graph.app.openedFile() != null }
        assertEquals("all exits free", graph.app.openedFile()!!.readText())

        // The grade.
        clickText("Grade")
        await { shown is AttemptRatingFragment && view<View>(R.id.score) != null }
        assertFalse(view<View>(R.id.sendButton)!!.isEnabled)
        // The score field is a UI-kit compound view, and its inner EditText is found by the UI
        // kit's id.
        view<View>(R.id.score)!!.findViewById<EditText>(UiKitR.id.editText).setText("85")
        view<EditText>(R.id.ratingText)!!.setText("Well done")
        val report = File(context.cacheDir, "review.txt").apply { writeText("see my notes") }
        // The review file is delivered as the media picker would deliver it, by setting
        // MediaPickerResult on the rating fragment's child fragment manager.
        shown!!.childFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("review.txt", report, false))))
        // This shows the passing rule. The score 85 is at or above the "Accepted from 70%" shown
        // earlier, so the verdict reads Accepted and sending is enabled.
        await { texts().contains("Accepted") && view<View>(R.id.sendButton)!!.isEnabled }
        view<View>(R.id.sendButton)!!.performClick()
        await { shown is AttemptListFragment && texts().any { it.startsWith("Accepted: 85%") } }
        assertTrue("Well done" in texts() && "Change the grade" in texts())

        // The portal must hold exactly one attempt, or single() throws.
        val attempt = synchronized(graph.server.portal) { content.getAsJsonArray("attempts") }.single().asJsonObject
        assertEquals(listOf("accepted", "85", "Well done"), listOf("status", "score", "reviewerComment").map { attempt[it].asString })
        // The review attachment's id is looked up in the portal's attachments to check that the
        // uploaded text arrived.
        val fileId = attempt.getAsJsonArray("reviewAttachments").single().asJsonObject["id"].asLong
        assertEquals("see my notes", content.getAsJsonArray("attachments").first { it.asJsonObject["id"].asLong == fileId }.asJsonObject["text"].asString)

        // The learner's side: her attempt and assignment as her next sync stores them.
        graph.signIn()
        // The sync is forced so the stored attempt and assignment are replaced by the graded ones.
        graph.syncContent(force = true)
        val stored = graph.run { core.localHomeworkStorage.getAttemptsFlow(2002, 1001).first() }.single()
        assertEquals(attemptId, stored.attemptId)
        assertEquals(listOf("Well done", "Sam Supervisor"), listOf(stored.teacherComment, stored.teacherName))
        assertEquals(ContentStatus.ACCEPTED, stored.status)
        assertEquals(ContentStatus.ACCEPTED, core.contentRepository.getContentItem(2002, 1001)!!.progress.status)
    }

    @Test
    fun `a score below the passing percent returns the attempt, and nobody but a curator may grade`() {
        learnerSendsAttempt()
        start(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        await { "Safety report" in texts() }
        // The attempts fail once after the assignment came: Try again loads them.
        val attempt = content.getAsJsonArray("attempts").single().asJsonObject
        // Removing the attempt's attachments makes the attempt list fail once. Putting them back
        // lets Try again load it.
        val files = synchronized(graph.server.portal) { attempt.remove("attachments") }
        clickText("Safety report")
        await { shown is AttemptListFragment && "Try again" in texts() }
        synchronized(graph.server.portal) { attempt.add("attachments", files) }
        clickText("Try again")
        await { shown is AttemptListFragment && "Grade" in texts() }
        clickText("Grade")
        await { shown is AttemptRatingFragment && view<View>(R.id.score) != null }
        // The score 40 is below the 70% pass mark, so the verdict is Returned, which the portal
        // stores as declined.
        view<View>(R.id.score)!!.findViewById<EditText>(UiKitR.id.editText).setText("40")
        await { texts().contains("Returned") }
        view<View>(R.id.sendButton)!!.performClick()
        await { shown is AttemptListFragment && texts().any { it.startsWith("Returned: 40%") } }
        assertEquals("declined", content.getAsJsonArray("attempts").single().asJsonObject["status"].asString)

        // The learner is no curator: the list says the portal refused.
        graph.signIn()
        graph.component.navigator.openScreen(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        // The learner is not a curator, so the list ends on its empty refresher instead of showing
        // the assignment.
        await { shown is AssignmentListFragment && view<View>(R.id.emptyRefresher)?.isShown == true }
        assertFalse("Safety report" in texts())
    }

    @Test
    fun `a push about a new attempt opens the assignments to grade and the learner's attempts, unless the menu has no such tab`() {
        learnerSendsAttempt()
        // This finds the enrollment of user 101 in content 1001, the id a push about the new
        // attempt carries.
        val enrollmentId = content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .first { it["userId"].asLong == 101L && it["contentId"].asLong == 1001L }["id"].asString
        start()
        // PushNavigationHandler's route NewAssignmentAttemptToGrade.
        IAssignmentAssessmentComponent.get().getPushHandler().handle("2002", "Safety report", enrollmentId)
        await { shown is AttemptListFragment && "Exits checked" in texts() }

        // A portal link (LinkHandler) without a tab to open shows only the main menu.
        curator(false)
        IAssignmentAssessmentComponent.get().getLinkHandler().handle(enrollmentId, "2002", false)
        await { shown is MainMenuFragment }
        assertTrue(graph.app.current!!.supportFragmentManager.fragments.none { it is AttemptListFragment })
    }

    @Test
    fun `the learner's attempts and the list to grade, made again after the process ended, load again`() {
        learnerSendsAttempt()
        start(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        await { "Safety report" in texts() }
        clickText("Safety report")
        await { shown is AttemptListFragment && "Exits checked" in texts() }
        // The activity is recreated. The attempt list must reload from its saved arguments, and
        // after back, so must the grading list.
        graph.app.restore()
        await { shown is AttemptListFragment && "Exits checked" in texts() }
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()
        await { shown is AssignmentListFragment && "Safety report" in texts() }
    }

    @Test
    fun `the list to grade is sorted, filtered by learner and its section collapses`() {
        learnerSendsAttempt()
        // The first attempt is dated earlier, so the default newest-first order puts the second
        // learner's attempt first.
        synchronized(graph.server.portal) { content.getAsJsonArray("attempts")[0].asJsonObject.addProperty("creationDate", "2020-01-01T10:00:00+0000") }
        // The supervisor account also sends an attempt as a learner, giving the list two learners.
        learnerSendsAttempt("supervisor")
        start(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        // The rows' learners in the list's order.
        val learners = {
            val rows = (shown as? AssignmentListFragment)?.let { list(R.id.recyclerView) }
            (0 until (rows?.adapter?.itemCount ?: 0)).mapNotNull { rows?.findViewHolderForAdapterPosition(it)?.itemView }
                .mapNotNull { it.findViewById<TextView>(R.id.employeeName)?.takeIf(View::isShown)?.text?.toString() }
        }
        // The learners helper is re-run on each call. It returns the names of shown rows in
        // adapter order, or an empty list when the grading list is not shown.
        await { learners().size == 2 }
        assertEquals(listOf("Newest first", "My assignments (2)"), texts().filter { it == "Newest first" || it.startsWith("My") })
        assertEquals(listOf("Sam Supervisor", "Lena Learner"), learners())

        view<View>(R.id.sortButton)!!.performClick()
        // The sort choices open in the latest AlertDialog, and item 1 is the one whose label then
        // reads Oldest first.
        val sort = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        sort.listView.performItemClick(null, 1, 1)
        await { texts().contains("Oldest first") }
        // The list redraws once its differ has compared the orders.
        await { learners() == listOf("Lena Learner", "Sam Supervisor") }

        // The filters screen: the learner filter's options, Lena chosen, applied.
        clickText("Filters")
        await { shown is com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment && "Learner" in texts() }
        clickText("Learner")
        // The learner options open in a child fragment of the filters screen, and optionTexts
        // reads them from the last such fragment.
        await { shown!!.childFragmentManager.fragments.isNotEmpty() && "Lena Learner" in optionTexts() }
        assertEquals(listOf("Lena Learner", "Sam Supervisor"), optionTexts().filter { it.endsWith("r") })
        clickText("Lena Learner")
        // Popping the child back stack closes the options and returns to the filters with the
        // chosen learner shown.
        shown!!.childFragmentManager.popBackStack()
        await { "Lena Learner" in texts() }
        clickText("Apply")
        await { shown is AssignmentListFragment && learners() == listOf("Lena Learner") }
        assertTrue("My assignments (1)" in texts())

        // Clicking the section header collapses the section, so no learner rows stay visible.
        clickText("My assignments (1)")
        await { learners().isEmpty() }
    }

    @Test
    fun `the attempts of an assignment whose task is over three lines open and settle, the task collapsed under its Show more`() {
        synchronized(graph.server.portal) {
            // Six lines of description make the task longer than three lines, which puts it under
            // Show more.
            graph.server.portal.data.getAsJsonObject("assignments").getAsJsonArray("curated")[0].asJsonObject
                .addProperty("description", (1..6).joinToString("\n") { "Step $it: check the exits of floor $it." })
        }
        learnerSendsAttempt()
        start(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        await { "Safety report" in texts() }
        clickText("Safety report")
        // A task at a time: a layout that asks for the next one never lets the looper idle, which fails here after
        // 30 s instead of hanging.
        graph.app.runTasksUntil { shown is AttemptListFragment && "Show more" in texts() && shadowOf(Looper.getMainLooper()).isIdle }
    }

    /**
     * The last child fragment's list is laid out at a fixed size so its rows exist. Every row must
     * have a name view, or this throws.
     */
    private fun optionTexts(): List<String> = shown!!.childFragmentManager.fragments.last().view!!
        .findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        }

    private fun clickText(text: String) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view containing the text, ignoring case, so the next line
        // keeps only shown views whose text is exactly it. first() throws if none match.
        shown!!.view!!.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        val target = found.first { it.isShown && (it as? TextView)?.text?.toString() == text }
        var clickable: View? = target
        // Rows often take clicks on a parent, so the walk climbs to the first ancestor with a
        // listener. If there is none, it clicks the text view itself.
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        (clickable ?: target).performClick()
    }
}
