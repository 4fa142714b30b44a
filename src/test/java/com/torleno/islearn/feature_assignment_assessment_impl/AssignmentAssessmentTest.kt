package com.torleno.islearn.feature_assignment_assessment_impl

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentDependencies
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerDependencies
import com.torleno.islearn.feature_media_picker_impl.di.MediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.utils.idleMainLooperUntil
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * SUPERVISOR-22 to 25: the learner Lena sends an attempt of "Safety report" with a file (through the
 * content core, as the attempt editor does); its curator Sam finds it in the assignments to grade
 * (the main menu's tab), opens the learner's attempts, opens the file and grades the attempt with a
 * comment and a file; Lena's next sync brings the grade. The component is joined as
 * ModulesInitializer joins it, the navigator is the root's (LearnAppNavigator), the download manager
 * fetches from the portal as Android's would.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentAssessmentTest {
    private val app = ContentPortal()
    private val core get() = app.component
    private val learner = app.user
    private val curator = learner.copy(
        id = 102, uid = UserUid("5b7f9c2e-supervisor"), name = "Sam Supervisor", login = "supervisor",
        authorization = com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization.Classic("supervisor", portal.Portal.md5("supervisor-pass")),
        isSupervisor = true, isAssignmentCurator = true,
    )
    private lateinit var activity: NavigationTest.HostActivity
    private val downloads = mutableListOf<String>()
    private var menuHasAssessment = true

    @After
    fun stop() = app.stop()

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    private val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)
    private fun texts(): List<String> = buildList {
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        shown?.view?.let(::walk)
    }
    private fun <T : View> view(id: Int): T? = shown?.view?.findViewById(id)

    /** Lena's attempt (or [user]'s) with a file, sent as the attempt editor sends it. */
    private fun learnerSendsAttempt(user: com.torleno.islearn.feature_account_api.domain.account.LearnUser = learner) = runBlocking {
        app.user = user
        app.syncContent()
        val storage = core.localHomeworkStorage
        val file = File(app.context.cacheDir, "exits.txt").apply { writeText("all exits free") }
        storage.addMediaFileToAttachments(2002, MediaFile(file, "exits.txt", false))
        storage.createDraft(2002, 1001, null)
        storage.updateDraftComment(2002, 1001, "Exits checked")
        var sent: HomeworkAttemptJson? = null
        core.uploadAttemptUseCaseFactory(storage.getDraft(2002, 1001)!!, null, object : IAttemptUploaderListener {
            override suspend fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean) {
                if (!hasErrors) sent = attempt
            }
            override fun showAttemptResultError(code: SentAttemptCode) = Unit
            override fun showExceptionError(error: DomainError) = Unit
            override fun showProgress(data: LoadingProgressData) = Unit
        })
        sent!!
    }

    private fun start(screen: IAppScreen) {
        app.user = curator
        // As the app's start sets it.
        com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter.resources = app.context.resources
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        IMediaPickerComponent.init(object : IMediaPickerDependencies {
            override val featureNavigator = app.recording<IBaseNavigator>()
            override val applicationContext = app.context
        })
        IAssignmentAssessmentComponent.init(dependencies())
        activity.navigator.openAsRoot(screen)
    }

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

        // SUPERVISOR-23: the learner's attempts, the answer's file opened.
        list(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { shown is AttemptListFragment && "Exits checked" in texts() }
        assertTrue(texts().containsAll(listOf("Safety report", "Workplace safety", "Sam Supervisor", "Accepted from 70%", "Waiting for a grade")))
        await { texts().contains("exits.txt") }
        clickText("exits.txt")
        await { app.calls.any { it.startsWith("IFileOpener.openWithCopyToCache") } }
        assertEquals("all exits free", File(app.calls.first { it.startsWith("IFileOpener.openWithCopyToCache") }.substringAfter("(").substringBefore(",")).readText())

        // SUPERVISOR-24: the grade.
        clickText("Grade")
        await { shown is AttemptRatingFragment && view<View>(R.id.score) != null }
        assertFalse(view<View>(R.id.sendButton)!!.isEnabled)
        view<View>(R.id.score)!!.findViewById<EditText>(UiKitR.id.editText).setText("85")
        view<EditText>(R.id.ratingText)!!.setText("Well done")
        val report = File(app.context.cacheDir, "review.txt").apply { writeText("see my notes") }
        shown!!.childFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("review.txt", report, false))))
        await { texts().contains("Accepted") && view<View>(R.id.sendButton)!!.isEnabled }
        view<View>(R.id.sendButton)!!.performClick()
        await { shown is AttemptListFragment && texts().any { it.startsWith("Accepted: 85%") } }
        assertTrue("Well done" in texts() && "Change the grade" in texts())

        val attempt = app.content.getAsJsonArray("attempts").single().asJsonObject
        assertEquals(listOf("accepted", "85", "Well done"), listOf("status", "score", "reviewerComment").map { attempt[it].asString })
        val fileId = attempt.getAsJsonArray("reviewAttachments").single().asJsonObject["id"].asLong
        assertEquals("see my notes", app.content.getAsJsonArray("attachments").first { it.asJsonObject["id"].asLong == fileId }.asJsonObject["text"].asString)

        // SUPERVISOR-20's other side: the learner's attempt and assignment as her next sync stores them.
        app.user = learner
        app.syncContent(force = true)
        val stored = runBlocking { core.localHomeworkStorage.getAttemptsFlow(2002, 1001).first() }.single()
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
        clickText("Safety report")
        await { shown is AttemptListFragment && "Grade" in texts() }
        clickText("Grade")
        await { shown is AttemptRatingFragment && view<View>(R.id.score) != null }
        view<View>(R.id.score)!!.findViewById<EditText>(UiKitR.id.editText).setText("40")
        await { texts().contains("Returned") }
        view<View>(R.id.sendButton)!!.performClick()
        await { shown is AttemptListFragment && texts().any { it.startsWith("Returned: 40%") } }
        assertEquals("declined", app.content.getAsJsonArray("attempts").single().asJsonObject["status"].asString)

        // The learner is no curator: the list says the portal refused.
        app.user = learner
        IAssignmentAssessmentComponent.init(dependencies())
        activity.navigator.openAsRoot(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        await { shown is AssignmentListFragment && view<View>(R.id.emptyRefresher)?.isShown == true }
        assertFalse("Safety report" in texts())
    }

    @Test
    fun `a push about a new attempt opens the assignments to grade and the learner's attempts, unless the menu has no such tab`() {
        learnerSendsAttempt()
        val enrollmentId = app.content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .first { it["userId"].asLong == 101L && it["contentId"].asLong == 1001L }["id"].asString
        start(NavigationTest.Home)
        // PushNavigationHandler's route NewAssignmentAttemptToGrade.
        IAssignmentAssessmentComponent.get().getPushHandler().handle("2002", "Safety report", enrollmentId)
        await { shown is AttemptListFragment && "Exits checked" in texts() }
        assertTrue(app.calls.contains("IMainMenuItemsNavigator.openAssignmentAssessment(true)"))

        // A portal link (LinkHandler) without a tab to open does nothing.
        menuHasAssessment = false
        activity.navigator.openAsRoot(NavigationTest.Home)
        IAssignmentAssessmentComponent.get().getLinkHandler().handle(enrollmentId, "2002", false)
        await { shown is NavigationTest.NamedFragment }
        assertTrue(app.calls.contains("IMainMenuItemsNavigator.openAssignmentAssessment(false)"))
    }

    @Test
    fun `the list to grade is sorted, filtered by learner and its section collapses`() {
        learnerSendsAttempt()
        app.content.getAsJsonArray("attempts")[0].asJsonObject.addProperty("creationDate", "2020-01-01T10:00:00+0000")
        learnerSendsAttempt(curator)
        start(com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen)
        // The rows' learners in the list's order.
        val learners = {
            val rows = (shown as? AssignmentListFragment)?.let { list(R.id.recyclerView) }
            (0 until (rows?.adapter?.itemCount ?: 0)).mapNotNull { rows?.findViewHolderForAdapterPosition(it)?.itemView }
                .mapNotNull { it.findViewById<TextView>(R.id.employeeName)?.takeIf(View::isShown)?.text?.toString() }
        }
        await { learners().size == 2 }
        assertEquals(listOf("Newest first", "My assignments (2)"), texts().filter { it == "Newest first" || it.startsWith("My") })
        assertEquals(listOf("Sam Supervisor", "Lena Learner"), learners())

        view<View>(R.id.sortButton)!!.performClick()
        val sort = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        sort.listView.performItemClick(null, 1, 1)
        await { texts().contains("Oldest first") }
        // The list redraws once its differ has compared the orders.
        await { learners() == listOf("Lena Learner", "Sam Supervisor") }

        // The filters screen: the learner filter's options, Lena chosen, applied.
        clickText("Filters")
        await { shown is com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment && "Learner" in texts() }
        clickText("Learner")
        await { shown!!.childFragmentManager.fragments.isNotEmpty() && "Lena Learner" in optionTexts() }
        assertEquals(listOf("Lena Learner", "Sam Supervisor"), optionTexts().filter { it.endsWith("r") })
        clickText("Lena Learner")
        shown!!.childFragmentManager.popBackStack()
        await { "Lena Learner" in texts() }
        clickText("Apply")
        await { shown is AssignmentListFragment && learners() == listOf("Lena Learner") }
        assertTrue("My assignments (1)" in texts())

        clickText("My assignments (1)")
        await { learners().isEmpty() }
    }

    private fun optionTexts(): List<String> = shown!!.childFragmentManager.fragments.last().view!!
        .findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        }

    private fun clickText(text: String) {
        val found = ArrayList<View>()
        shown!!.view!!.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        val target = found.first { it.isShown && (it as? TextView)?.text?.toString() == text }
        var clickable: View? = target
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        (clickable ?: target).performClick()
    }

    private fun dependencies() = object : IAssignmentAssessmentDependencies {
        private val recorded = app.recording<IAssignmentAssessmentNavigator>()
        private val menu = app.recording<IMainMenuItemsNavigator>()
        override val applicationContext = app.context
        // LearnAppNavigator: screens go to the root navigator, the rest is recorded.
        override val featureNavigator_25 = Proxy.newProxyInstance(
            IAssignmentAssessmentNavigator::class.java.classLoader, arrayOf(IAssignmentAssessmentNavigator::class.java)
        ) { _, method, args ->
            when (method.name) {
                "openScreen" -> activity.navigator.open(args[0] as IAppScreen)
                "back" -> activity.navigator.back()
                else -> method.invoke(recorded, *args.orEmpty())
            }
        } as IAssignmentAssessmentNavigator
        // The main menu: the tab is there for a curator, as MainMenuItemsProvider makes it.
        override val mainMenuItemsNavigator = Proxy.newProxyInstance(
            IMainMenuItemsNavigator::class.java.classLoader, arrayOf(IMainMenuItemsNavigator::class.java)
        ) { _, method, args ->
            method.invoke(menu, *args.orEmpty())
            menuHasAssessment
        } as IMainMenuItemsNavigator
        override val requestWrapper = RequestWrapper(app.networkState, app.logger, app.userRepository, app.io)
        override val userProvider get() = app.userRepository
        override val downloadManager = object : IAttachmentsDownloadManager {
            override fun hasPermission() = true
            override fun download(attachmentName: String, downloadUrl: String, headers: Map<String, String>, folderPath: String?) = flow {
                downloads += downloadUrl
                emit(DownloadState.Started(attachmentName, downloads.size.toLong()))
                val bytes = OkHttpClientFactory.getOkHttpClient(app.context).newCall(Request.Builder().url(downloadUrl).build()).execute()
                    .use { it.body()!!.bytes() }
                val file = File(app.context.getExternalFilesDir("Download"), attachmentName).apply { writeBytes(bytes) }
                emit(DownloadState.Complete(DownloadState.Progress(bytes.size, bytes.size), Uri.fromFile(file), downloads.size.toLong()))
            }.flowOn(Dispatchers.IO)
            override fun cancel(downloadId: Long) = Unit
            override fun observeState(downloadId: Long) = kotlinx.coroutines.flow.emptyFlow<DownloadState>()
        }
        override val fileOpener = app.recording<IFileOpener>()
        override val filesCache = object : IFilesCache {
            override val cacheDirectory = File(app.context.cacheDir, "assessment")
        }
        override val analyticsLogger = app.logger
        override val coroutineContextProvider = app.io
        override val emptyListImageFeatureToggle = object : IEmptyListImageFeatureToggle {
            override fun isEnabled() = true
        }
        override val mediaPickerEmbeddedFragmentProvider = MediaPickerEmbeddedFragmentProvider()
    }
}
