package com.torleno.islearn.feature_assignment_impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.LegacyLaunch
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_account_impl.settings.AssignmentSettings
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentDependencies
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentInfoScreen
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.ui.attempt.AttemptFragment
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentInfoFragment
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerDependencies
import com.torleno.islearn.feature_media_picker_impl.di.MediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.utils.idleMainLooperUntil
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * SUPERVISOR-19, 20, 21: the learner's assignment "Safety report" (in the path "Workplace safety")
 * opened as the content screens' route opens a homework item, its attempt written and sent through
 * the editor, the attempts as the portal then holds them, and the pending attempt changed. The app's launch is the shared
 * LegacyLaunch stand-in; the media picker is the real one, whose result the test hands the editor
 * as the picker does.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentTest {
    private val app = ContentPortal()
    private val core get() = app.component
    private val launcher = LegacyLaunch(app)
    private lateinit var activity: NavigationTest.HostActivity

    @After
    fun stop() = app.stop()

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    private val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)
    private fun <T : View> view(id: Int): T? = shown?.view?.findViewById(id)
    private fun text(id: Int) = view<TextView>(id)?.text?.toString()

    private fun open() {
        app.syncContent()
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        IMediaPickerComponent.init(object : IMediaPickerDependencies {
            override val featureNavigator = app.recording<IBaseNavigator>()
            override val applicationContext = app.context
        })
        IAssignmentComponent.init(dependencies())
        // ContentNavigator.openContentInfo's route for a homework item.
        activity.navigator.openAsRoot(AssignmentInfoScreen(2002, 1001, fromCatalog = false, fromPush = false))
        await { text(CoreContentUiR.id.titleText) == "Safety report" }
    }

    /** Writes [comment] and picks a file with [bytes] in the editor the info's launch button opened. */
    private fun writeAttempt(comment: String, bytes: ByteArray?) {
        view<View>(CoreContentUiR.id.btnLaunch)!!.performClick()
        await { shown is AttemptEditorFragment && view<View>(R.id.comment) != null }
        view<EditText>(R.id.comment)!!.setText(comment)
        if (bytes != null) {
            val file = File(app.context.cacheDir, "report.txt").apply { writeBytes(bytes) }
            shown!!.childFragmentManager.setFragmentResult(
                MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("report.txt", file, false)))
            )
            await { (view<RecyclerView>(R.id.attachmentsItems)?.adapter?.itemCount ?: 0) == 1 }
        }
    }

    private val editorMenu get() = view<MaterialToolbar>(R.id.toolbar)!!.menu
    private fun sendItem() = editorMenu.findItem(R.id.action_send_attempt)

    @Test
    fun `the learner sends an attempt with a file from the assignment's info, and the portal holds it pending`() {
        open()
        assertEquals("Add attempt", text(CoreContentUiR.id.btnLaunch))
        writeAttempt("My report is attached", "fire exits checked".toByteArray())
        await { sendItem().isEnabled }
        assertEquals(AttemptEditorFragment::class, shown!!::class)

        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        await { shown is AssignmentInfoFragment }
        val attempt = app.content.getAsJsonArray("attempts").single().asJsonObject
        assertEquals("My report is attached", attempt["comment"].asString)
        assertEquals("pending", attempt["status"].asString)
        val fileId = attempt.getAsJsonArray("attachments").single().asJsonObject["id"].asLong
        val stored = app.content.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == fileId }
        assertEquals("fire exits checked", stored["text"].asString)

        // The assignment now waits for its review, and its attempts tab lists the attempt.
        await { core.contentRepository.getContentItem(2002, 1001)?.progress?.status == ContentStatus.PENDING }
        (view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager))!!.currentItem = 1
        await { shown!!.childFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.attemptsList)?.adapter?.itemCount == 1 } }
        val list = shown!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.attemptsList) }.single()
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Attempt 1", row.findViewById<TextView>(R.id.tvAttemptNum).text.toString())

        // SUPERVISOR-20: the attempt opens with the answer and its file.
        row.findViewById<View>(R.id.clickableArea).performClick()
        await { shown is AttemptFragment && text(R.id.tvUserComment) == "My report is attached" }
        await { (view<RecyclerView>(R.id.userAttachmentsList)?.adapter?.itemCount ?: 0) == 1 }
        assertEquals(View.GONE, view<View>(R.id.layTeacherAnswer)!!.visibility)

        // While it waits for its grade, the attempt is changed in the editor: its text and file stay until changed.
        view<View>(R.id.editButton)!!.performClick()
        await { shown is AttemptEditorFragment && view<EditText>(R.id.comment)?.text?.toString() == "My report is attached" }
        await { (view<RecyclerView>(R.id.attachmentsItems)?.adapter?.itemCount ?: 0) == 1 }
        view<EditText>(R.id.comment)!!.setText("My report, checked again")
        await { sendItem().isEnabled }
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        await { shown is AttemptFragment && text(R.id.tvUserComment) == "My report, checked again" }
        val changed = app.content.getAsJsonArray("attempts").single().asJsonObject
        assertEquals("My report, checked again", changed["comment"].asString)
        assertEquals(fileId, changed.getAsJsonArray("attachments").single().asJsonObject["id"].asLong)
    }

    @Test
    fun `an attempt with neither text nor files cannot be sent`() {
        open()
        writeAttempt("", null)
        assertFalse(sendItem().isEnabled)
        view<EditText>(R.id.comment)!!.setText("draft")
        await { sendItem().isEnabled }
        view<EditText>(R.id.comment)!!.setText("")
        await { !sendItem().isEnabled }
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        assertEquals(0, app.content.getAsJsonArray("attempts").size())
    }

    private fun dependencies() = object : IAssignmentDependencies {
        private val recorded = app.recording<IAssignmentNavigator>()
        override val applicationContext = app.context
        override val analyticsLogger = app.logger
        override val abTestingEventLogger = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger>()
        override val userProvider get() = app.userRepository
        override val homeworkStorage get() = core.localHomeworkStorage
        override val fileOpener = app.recording<IFileOpener>()
        override val downloader get() = IDownloaderComponent.getInstance().downloader
        override val contentFileRepository get() = IDownloaderComponent.getInstance().fileRepository
        override val localFilesStorage get() = core.contentFilesStorage
        override val assignmentSettings = AssignmentSettings(app.context)
        // LearnAppNavigator: screens go to the root navigator, the rest is recorded.
        override val featureNavigator_27 = Proxy.newProxyInstance(
            IAssignmentNavigator::class.java.classLoader, arrayOf(IAssignmentNavigator::class.java)
        ) { _, method, args ->
            when (method.name) {
                "openScreen" -> activity.navigator.open(args[0] as IAppScreen)
                "back" -> activity.navigator.back()
                else -> method.invoke(recorded, *args.orEmpty())
            }
        } as IAssignmentNavigator
        override val contentRepository get() = core.contentRepository
        override val catalogRepository get() = core.catalogRepository
        override val syncContentUseCase get() = core.syncContentUseCase
        override val localEnrollmentPropertiesStorage get() = core.localEnrollmentPropertiesStorage
        override val uploadAttemptUseCase get() = core.uploadAttemptUseCaseFactory
        override val downloadContentUseCaseFactory get() = core.downloadContentUseCaseFactory
        override val deleteDownloadedContentUseCaseFactory get() = core.deleteDownloadedContentUseCaseFactory
        override val cancelDownloadContentUseCaseFactory get() = core.cancelDownloadContentUseCaseFactory
        override val checkPrivacyPolicyUseCase = object : ICheckPrivacyPolicyUseCase {
            override fun invoke() = false
        }
        override val launchContentLegacyUseCase = launcher
        override val unenrollCatalogContentUseCase get() = core.unenrollCatalogContentUseCase
        override val internalLinkHandler = app.recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val mediaPickerEmbeddedFragmentProvider = MediaPickerEmbeddedFragmentProvider()
        override val isSelfUnenrollEnabledUseCase get() = core.isSelfUnenrollEnabledUseCase
    }
}
