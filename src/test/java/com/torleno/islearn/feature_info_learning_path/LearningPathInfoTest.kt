package com.torleno.islearn.feature_info_learning_path

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.LegacyLaunch
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProvider
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_course_reviews_impl.initCourseReviews
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoComponent
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoDependencies
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoScreen
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * CONTENT-5: a learning path's screen over the content core and the stand-in portal. The launch
 * (issue 27), the players, the questions tab (19), the app's rating request (25)
 * and the audio mini-player (12) are other parts: the test gives their interfaces.
 */
@RunWith(RobolectricTestRunner::class)
class LearningPathInfoTest {
    private val app = ContentPortal()
    private val core get() = app.component
    private val launcher = LegacyLaunch(app)
    private val questionsTabs = mutableListOf<Long>()

    @After
    fun stop() = app.stop()

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    private lateinit var activity: NavigationTest.HostActivity
    private val fragment get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as? LearningPathInfoFragment
    private fun <T : View> view(id: Int): T? = fragment?.view?.findViewById(id)
    private val launchButton get() = view<Button>(CoreContentUiR.id.btnLaunch)

    private fun open(id: Long, fromCatalog: Boolean) {
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        ILearningPathInfoComponent.init(dependencies(activity.navigator))
        activity.navigator.openAsRoot(LearningPathInfoScreen(id, null, -1, null, false, fromCatalog, false, null, null, null))
        await { view<TextView>(CoreContentUiR.id.titleText)?.text?.isNotEmpty() == true }
    }

    /** The rows of the structure tab's list, laid out at a phone's size. */
    private fun rows(): List<View> {
        val list = fragment!!.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map(list::getChildAt)
    }

    private fun row(title: String) = rows().firstOrNull { it.findViewById<TextView>(R.id.titleText)?.text?.toString() == title }

    @Test
    fun `the learner's path lists its chapter, which opens to its items, and an item opens in the course player`() {
        app.user = app.user.copy(features = Gson().fromJson("""{"isQuestionsAnswersEnabled":true}""", Features::class.java))
        app.syncContent()
        open(1001, fromCatalog = false)
        assertEquals("Workplace safety", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())

        await { row("Basics") != null }
        if (row("Safety rules") == null) row("Basics")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Safety rules") != null }

        row("Safety rules")!!.findViewById<View>(R.id.launchClickArea).performClick()
        await { app.calls.any { it.startsWith("IContentLauncher.openSpringCourse") } }
        assertEquals(2001L, launcher.launched.single().contentId)
        assertEquals(1001L, launcher.launched.single().courseId)

        // The questions tab is the questions part's fragment for this path.
        val tabs = view<TabLayout>(CoreContentUiR.id.tabLayout)!!
        val names = (0 until tabs.tabCount).map { index ->
            tabs.getTabAt(index)!!.customView!!.findViewById<TextView>(com.torleno.islearn.coreui.R.id.title).text.toString()
        }
        assertEquals(listOf("Structure", "Details", "Questions"), names)
    }

    @Test
    fun `an item's offline copy is downloaded from its row`() {
        app.syncContent()
        open(1001, fromCatalog = false)
        await { row("Basics") != null }
        if (row("Safety rules") == null) row("Basics")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Safety rules")?.findViewById<View>(R.id.downloadStatusIconClickableArea)?.isShown == true }

        row("Safety rules")!!.findViewById<View>(R.id.downloadStatusIconClickableArea).performClick()
        await { core.localContentStorage.getContentItemLoadingState(2001) == LoadingState.DOWNLOADED }
    }

    @Test
    fun `a catalog path is enrolled in from its screen, after which its items open`() {
        // The portal's supervisor part keeps this path for enrolment on request; here it is open.
        app.content.getAsJsonArray("items").map { it.asJsonObject }.first { it["id"].asLong == 1002L }.remove("needConfirmation")
        val synced = CountDownLatch(1)
        core.catalogRepository.updateCatalog(false, { }, { synced.countDown() })
        synced.await(20, TimeUnit.SECONDS)
        open(1002, fromCatalog = true)
        assertEquals("First aid", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Enroll", launchButton!!.text.toString())

        launchButton!!.performClick()
        await { launchButton?.isShown == false }
        val enrolled = app.content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == 101L }.map { it["contentId"].asLong to it["type"].asString }
        assertEquals(true, (1002L to "catalog") in enrolled)

        // The learner's next list brings the path's chapters.
        app.syncContent()

        await { row("Bleeding") != null }
        if (row("Stopping a bleeding") == null) row("Bleeding")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Stopping a bleeding") != null }
        row("Stopping a bleeding")!!.findViewById<View>(R.id.launchClickArea).performClick()
        await { launcher.launched.any { it.contentId == 2003L } }
        assertEquals(1002L, launcher.launched.last().courseId)
    }

    private fun dependencies(root: RootNavigatorProvider) = object : ILearningPathInfoDependencies {
        private val recorded = app.recording<ILearningPathNavigator>()
        override val userProvider get() = app.userRepository
        override val cancelDownloadContentUseCaseFactory get() = core.cancelDownloadContentUseCaseFactory
        override val checkPrivacyPolicyUseCase = object : ICheckPrivacyPolicyUseCase {
            override fun invoke() = false
        }
        override val deleteDownloadedContentUseCaseFactory get() = core.deleteDownloadedContentUseCaseFactory
        override val downloadContentUseCaseFactory get() = core.downloadContentUseCaseFactory
        override val syncContentUseCase get() = core.syncContentUseCase
        override val learningPathRepository get() = core.learningPathRepository
        override val contentCompletionObserver get() = core.contentCompletionObserver
        override val contentRepository get() = core.contentRepository
        override val localContentStorage get() = core.localContentStorage
        override val audioPlayerFragmentProvider = app.recording<com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider>()
        override val audioPlayerEventProviderFactory = object : IAudioPlayerEventProviderFactory {
            override fun create(contentId: Long, courseId: Long?) = object : IAudioPlayerEventProvider {
                override val events = flowOf(com.torleno.islearn.feature_audio_player.AudioPlayerEvent.HIDE)
            }
        }
        override val setIsAfterCompletedCourseUseCase = app.recording<com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase>()
        override val reviewAppDialogFeatureToggle = object : IReviewAppDialogFeatureToggle {
            override fun isEnabled() = false
        }
        override val reviewAppViewModel = app.recording<com.torleno.islearn.feature_review_app_api.IReviewAppViewModel>()
        override val coroutineContextProvider = com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
        override val featureNavigator_29 = Proxy.newProxyInstance(
            ILearningPathNavigator::class.java.classLoader, arrayOf(ILearningPathNavigator::class.java)
        ) { _, method, args ->
            val result = method.invoke(recorded, *args.orEmpty())
            if (method.name == "back") root.back()
            result
        } as ILearningPathNavigator
        override val questionsAnswersFragmentProvider = object : IQuestionsAnswersFragmentProvider {
            override fun getQuestionsListFragment(contentId: Long): Fragment = Fragment().also { questionsTabs += contentId }
            override fun getQuestionsListFragment(contentId: Long, answerId: String): Fragment = getQuestionsListFragment(contentId)
        }
        override val statisticsRepository get() = core.statisticsRepository
        override val trainingTypesStorage = app.recording<com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage>()
        private val reviews = app.initCourseReviews()
        override val courseCuratorStorage get() = reviews.courseCuratorStorage
        override val courseReviewAvailabilityStorage get() = reviews.courseRatingStateStorage
        override val catalogRepository get() = core.catalogRepository
        override val isSelfUnenrollEnabledUseCase get() = core.isSelfUnenrollEnabledUseCase
        override val unenrollCatalogContentUseCase get() = core.unenrollCatalogContentUseCase
        override val analyticsLogger = app.logger
        override val internalLinkHandler = app.recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val boxStore = app.store
        override val abTestingEventLogger = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger>()
        override val abExperimentsFeatureToggleProvider = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider>()
        override val trainingTypeUtils = app.recording<com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils>()
        override val applicationContext = app.context
        override val contentLauncher = app.recording<IContentLauncher>()
        override val launchContentLegacyUseCase = launcher
        override val reviewsAdapterProvider get() = reviews.adapterProvider
        override val localChapterProgressStorage get() = core.localChapterProgressStorage
        override val appStoreNavigator = app.recording<com.torleno.islearn.coreutils.IAppStoreNavigator>()
        override val assignmentImprovementFeatureToggle = object : IAssignmentImprovementFeatureToggle {
            override fun isEnabled() = true
        }
    }
}
