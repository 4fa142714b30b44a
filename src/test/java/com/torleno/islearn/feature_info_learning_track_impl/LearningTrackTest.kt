package com.torleno.islearn.feature_info_learning_track_impl

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackDependencies
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackInfoComponent
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator
import com.torleno.islearn.feature_info_learning_track_impl.navigation.LearningTrackInfoScreen
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackFragment
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.Dispatchers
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

/** CONTENT-6: a learning track offered in the catalog, enrolled in from its screen, opens its stage's course. */
@RunWith(RobolectricTestRunner::class)
class LearningTrackTest {
    private val app = ContentPortal()

    @After
    fun stop() = app.stop()

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    @Test
    fun `a catalog track is enrolled in from its screen, which then lists its stage's course that opens its info`() {
        app.content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(4001)
        val synced = CountDownLatch(1)
        app.component.catalogRepository.updateCatalog(false, { }, { synced.countDown() })
        synced.await(20, TimeUnit.SECONDS)

        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        ILearningTrackInfoComponent.init(dependencies(activity.navigator))
        activity.navigator.openAsRoot(LearningTrackInfoScreen(LearningTrackId(4001)))
        val fragment = { activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as? LearningTrackFragment }
        val launch = { fragment()?.view?.findViewById<Button>(CoreContentUiR.id.btnLaunch) }
        await { launch()?.isShown == true }
        assertEquals("Sales onboarding", fragment()!!.requireView().findViewById<TextView>(CoreContentUiR.id.titleText).text.toString())
        assertEquals("Enroll", launch()!!.text.toString())

        launch()!!.performClick()
        await { launch()?.isShown == false }
        val enrolled = app.content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == 101L && it["type"].asString == "catalog" }.map { it["contentId"].asLong }
        assertEquals(listOf(4001L, 1003L), enrolled)

        val row = { title: String ->
            val list = fragment()!!.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 4000)
            list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
        }
        // The stage opens to show its course.
        await { row("First week") != null }
        row("First week")!!.findViewById<View>(R.id.expandClickableArea).performClick()
        val course = { row("Fire drill plan") }
        await { course() != null }
        course()!!.findViewById<View>(R.id.launchClickableArea).performClick()
        app.assertCalled("ILearningTrackNavigator.openContentInfo(1003, m1003-fire, s4001-1)")
    }

    private fun dependencies(root: com.torleno.islearn.core_navigation.RootNavigatorProvider) = object : ILearningTrackDependencies {
        private val core get() = app.component
        private val recorded = app.recording<ILearningTrackNavigator>()
        override val assignmentImprovementFeatureToggle = object : IAssignmentImprovementFeatureToggle {
            override fun isEnabled() = true
        }
        override val unenrollContent get() = core.unenrollCatalogContentUseCase
        override fun isSelfUnenrollEnabled() = core.isSelfUnenrollEnabledUseCase
        override val catalogRepository get() = core.catalogRepository
        override val contentRepository get() = core.contentRepository
        override val localContentStorage get() = core.localContentStorage
        override val userProvider = app.userRepository
        override val boxStore = app.store
        override val applicationContext = app.context
        override val featureNavigator_28 = Proxy.newProxyInstance(
            ILearningTrackNavigator::class.java.classLoader, arrayOf(ILearningTrackNavigator::class.java)
        ) { _, method, args ->
            if (method.name == "back") root.back() else method.invoke(recorded, *args.orEmpty())
        } as ILearningTrackNavigator
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
        override val internalLinkHandler = app.recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val localLearningTrackStorage get() = core.localLearningTracksStorage
        override val analyticsLogger = app.logger
    }
}
