package com.torleno.islearn.feature_info_course

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.LegacyLaunch
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProvider
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_info_course.di.ICourseInfoComponent
import com.torleno.islearn.feature_info_course.di.ICourseInfoDependencies
import com.torleno.islearn.feature_info_course.navigation.CourseInfoScreen
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * CONTENT-4: a course's info screen over the content core and the stand-in portal. The launch itself
 * (the app's LaunchContentLegacyUseCase) and the players are other parts: the test gives their
 * interfaces, a launch that asks the catalog for an item not enrolled in yet and opens any other
 * in the course player, as the app's does.
 */
@RunWith(RobolectricTestRunner::class)
class CourseInfoTest {
    private val app = ContentPortal()
    private val core get() = app.component
    private val launcher = LegacyLaunch(app)

    @After
    fun stop() = app.stop()

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    private lateinit var activity: NavigationTest.HostActivity
    private val fragment get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as? CourseInfoFragment
    private fun <T : View> view(id: Int): T? = fragment?.view?.findViewById(id)
    private val launchButton get() = view<Button>(CoreContentUiR.id.btnLaunch)

    private fun open(screen: CourseInfoScreen) {
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        ICourseInfoComponent.init(dependencies(activity.navigator))
        activity.navigator.openAsRoot(screen)
        await { view<TextView>(CoreContentUiR.id.titleText)?.text?.isNotEmpty() == true }
    }

    @Test
    fun `the learner's course shows its title and type, and its launch button opens it in the course player`() {
        app.syncContent()
        open(CourseInfoScreen(3002, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        assertEquals("Induction slides", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Launch", launchButton!!.text.toString())

        launchButton!!.performClick()
        await { app.calls.any { it.startsWith("IContentLauncher.openSpringCourse") } }
        assertEquals(listOf(3002L), launcher.launched.map { it.contentId })
        assertNull(launcher.launched.single().courseId)
    }

    @Test
    fun `a catalog course is enrolled in from its info, which then offers to leave it, and leaving after confirmation ends the enrolment`() {
        app.user = app.user.copy(features = Gson().fromJson("""{"isSelfUnenrollFromCourseEnabled":true}""", Features::class.java))
        app.content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(1003)
        val synced = CountDownLatch(1)
        core.catalogRepository.updateCatalog(false, { }, { synced.countDown() })
        synced.await(20, TimeUnit.SECONDS)

        open(CourseInfoScreen(1003, fromCatalog = true, fromPush = false, parentCourseId = -1, withLaunch = false))
        assertEquals("Fire drill plan", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Enroll", launchButton!!.text.toString())

        launchButton!!.performClick()
        await { launchButton?.text?.toString() == "Launch" }
        val enrolment = {
            synchronized(app.server.portal) {
                app.content.getAsJsonArray("enrollments").map { it.asJsonObject }.filter { it["userId"].asLong == 101L && it["contentId"].asLong == 1003L }
            }
        }
        assertEquals(listOf("catalog"), enrolment().map { it["type"].asString })

        // The learner's next list brings the enrolment, which can be left.
        app.syncContent()
        await { view<View>(R.id.unenrollGroup)?.isShown == true }
        view<View>(CoreContentUiR.id.unenrollButton)!!.performClick()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Leave this course?", confirmation.findViewById<TextView>(UiKitR.id.title)!!.text.toString())
        confirmation.findViewById<Button>(UiKitR.id.positiveButton)!!.performClick()
        await { enrolment().isEmpty() }
        await { app.calls.any { it.startsWith("ICourseInfoNavigator.back") } }
    }

    @Test
    fun `the offline copy is downloaded from the toolbar's icon, and deleted after confirmation`() {
        app.enrol(1003)
        app.syncContent()
        open(CourseInfoScreen(1003, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        val storage = core.localContentStorage
        val icon = { view<View>(CoreContentUiR.id.downloadIconLayout) }
        await { icon()?.isShown == true }

        icon()!!.performClick()
        await { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }
        val file = core.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!
        await { view<View>(UiKitR.id.completed)?.isShown == true }

        icon()!!.performClick()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { storage.getContentItemLoadingState(1003) != LoadingState.DOWNLOADED }
        await { !java.io.File(file).exists() }
        await { view<View>(UiKitR.id.notDownloaded)?.isShown == true }
    }

    private fun dependencies(root: RootNavigatorProvider) = object : ICourseInfoDependencies {
        private val recorded = app.recording<ICourseInfoNavigator>()
        override val applicationContext = app.context
        override val contentRepository get() = core.contentRepository
        override val catalogRepository get() = core.catalogRepository
        override val statisticsRepository get() = core.statisticsRepository
        override val launchContentLegacyUseCase: ILaunchContentLegacyUseCase = launcher
        override val syncContentUseCase get() = core.syncContentUseCase
        override val analyticsLogger = app.logger
        override val boxStore = app.store
        override val setIsAfterCompletedCourseUseCase = app.recording<com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase>()
        override val downloadContentUseCaseFactory get() = core.downloadContentUseCaseFactory
        override val cancelDownloadContentUseCaseFactory get() = core.cancelDownloadContentUseCaseFactory
        override val deleteDownloadedContentUseCaseFactory get() = core.deleteDownloadedContentUseCaseFactory
        override val checkPrivacyPolicyUseCase = object : ICheckPrivacyPolicyUseCase {
            override fun invoke() = false
        }
        override val featureNavigator_5 = Proxy.newProxyInstance(
            ICourseInfoNavigator::class.java.classLoader, arrayOf(ICourseInfoNavigator::class.java)
        ) { _, method, args ->
            val result = method.invoke(recorded, *args.orEmpty())
            if (method.name == "back") root.back()
            result
        } as ICourseInfoNavigator
        override val internalLinkHandler = app.recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val userProvider get() = app.userRepository
        override val audioPlayerFragmentProvider = app.recording<com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider>()
        override val audioPlayerEventProviderFactory = object : IAudioPlayerEventProviderFactory {
            override fun create(contentId: Long, courseId: Long?) = object : IAudioPlayerEventProvider {
                override val events = flowOf(com.torleno.islearn.feature_audio_player.AudioPlayerEvent.HIDE)
            }
        }
        override val abExperimentsFeatureToggleProvider = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider>()
        override val abTestingEventLogger = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger>()
        override val unenrollCatalogContentUseCase get() = core.unenrollCatalogContentUseCase
        override val contentCompletionObserver get() = core.contentCompletionObserver
        override val contentLauncher = app.recording<IContentLauncher>()
        override val appStoreNavigator = app.recording<com.torleno.islearn.coreutils.IAppStoreNavigator>()
        override val assignmentImprovementFeatureToggle = object : IAssignmentImprovementFeatureToggle {
            override fun isEnabled() = true
        }
        override val isSelfUnenrollEnabledUseCase get() = core.isSelfUnenrollEnabledUseCase
    }
}
