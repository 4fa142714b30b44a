package com.torleno.islearn.feature_review_app_impl

import android.net.ConnectivityManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppDependencies
import com.torleno.islearn.feature_review_app_impl.di.getDataStore
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.RatingView
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * ACCOUNT-27: the rating request through the review-app component as ModulesInitializer joins it,
 * for the stand-in portal's learner, who started the app four days ago; the remote config turns the
 * redesigned request on. The test hosts the request's screens as the main menu does with its events.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewAppTest {
    private val account = AccountPortal()
    private val context = account.context
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val seen = Collections.synchronizedList(mutableListOf<IFeatureEvent>())

    private val component: IReviewAppComponent by lazy {
        Class.forName("com.torleno.islearn.feature_review_app_impl.di.DataStoreKt")
            .getDeclaredField("reviewAppDataStore\$delegate").apply { isAccessible = true }.get(null)
            .let { delegate -> delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null) }
        account.signIn()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("review_app_on_course_completion" to true, "feature_toggle_redesigned_review_app" to true)
        )
        runBlocking {
            context.getDataStore().edit { it[longPreferencesKey("first_start-101")] = System.currentTimeMillis() / 1000 - 4 * 86_400 }
        }
        IReviewAppComponent.init(object : IReviewAppDependencies {
            override val applicationContext = context
            override val userProvider = account.component.userRepository
            override val remoteConfig = FirebaseRemoteConfig.getInstance()
            override val featureNavigator_15 = account.recording<IReviewAppNavigator>()
            override val networkStateObservable = NetworkStateObservable(context)
            override val storeFactory = DefaultStoreFactory()
            override val analyticsLogger = account.recording<IAnalyticsLogger>()
        })
        IReviewAppComponent.get().also { app ->
            scope.launch { app.featureEventProvider.event.collect { seen += it } }
            CoroutineScope(Dispatchers.Main).launch { app.reviewAppViewModel.launch() }
        }
    }

    @After
    fun stop() {
        scope.cancel()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("review_app_on_course_completion" to false, "feature_toggle_redesigned_review_app" to false)
        )
        account.stop()
    }

    private fun await(done: () -> Boolean) =
        com.torleno.islearn.utils.idleMainLooperUntil(Duration.ofMillis(100), { "timed out; events: $seen" }, done)

    /** Courses completed in the players, the last one just now; then the main menu asks the request. */
    private fun completeCoursesAndAsk(count: Int, justCompleted: Boolean = true): IFeatureEvent {
        val completed = runBlocking { component.coursesPreferencesStore.get().completedCourseCount } + count
        repeat(count) { component.incCompletedCourseCountShowDialogUseCase() }
        await { runBlocking { component.coursesPreferencesStore.get().completedCourseCount } == completed }
        if (justCompleted) component.setIsAfterCompletedCourseUseCase()
        val asked = seen.size
        runBlocking { component.featureEventProvider.checkState() }
        await { seen.drop(asked).let { it.size >= 2 && it.last() != IFeatureEvent.Processing } }
        return seen.last()
    }

    private fun rate(stars: Int): NavigationTest.HostActivity {
        val shown = completeCoursesAndAsk(12) as ReviewAppFeatureEvent.ShowReviewApp
        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        shown.fragmentProvider.provideReviewAppBottomSheet().show(activity.supportFragmentManager, "reviewApp")
        await { activity.supportFragmentManager.findFragmentByTag("reviewApp")?.view?.findViewById<RatingView>(R.id.ratingView) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("reviewApp")!!.requireView()
        sheet.findViewById<RatingView>(R.id.ratingView).setState(stars)
        await { sheet.findViewById<android.view.View>(R.id.rating).isEnabled }
        sheet.findViewById<android.view.View>(R.id.rating).performClick()
        return activity
    }

    @Test
    fun `the request shows after the twelfth completed course and not before`() {
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(11))
        assertEquals(ReviewAppFeatureEvent.ShowReviewApp::class, completeCoursesAndAsk(1)::class)
        // Only right after a completed course.
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(1, justCompleted = false))
    }

    @Test
    fun `negative feedback written offline reaches the portal once online`() {
        val activity = rate(2)
        // The request is disabled once rated, so the next event may already follow the one that opens the feedback.
        await { seen.any { it is ReviewAppFeatureEvent.ShowNegativeReviewFragment } }
        ReviewAppView().showNegativeReviewFragment(
            seen.filterIsInstance<ReviewAppFeatureEvent.ShowNegativeReviewFragment>().last().fragmentProvider,
            activity.supportFragmentManager, android.R.id.content,
        )
        await { activity.findViewById<EditText>(R.id.reviewEditor) != null }
        activity.findViewById<EditText>(R.id.reviewEditor).setText("The videos stall on the train.")
        activity.findViewById<EditText>(R.id.emailEditor).setText("lena@example.com")

        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val menu = activity.findViewById<Toolbar>(R.id.reviewAppToolbar).menu
        await { menu.findItem(R.id.action_send).isEnabled }
        menu.performIdentifierAction(R.id.action_send, 0)
        await { activity.findViewById<EditText>(R.id.reviewEditor) == null }
        val feedback = account.server.portal.data.getAsJsonArray("feedback")
        assertEquals(0, feedback.size())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        await { synchronized(account.server.portal) { feedback.size() } == 1 }
        val sent = synchronized(account.server.portal) { feedback.single().asJsonObject }
        assertEquals(
            listOf("The videos stall on the train.", "2", "lena@example.com", "101"),
            listOf("review", "rating", "email", "from").map { sent[it].asString },
        )
    }

    @Test
    fun `a positive rating opens the store page, and the request is not asked again`() {
        rate(5)
        await { account.called("openPlayMarket").isNotEmpty() }
        await { seen.last() == IFeatureEvent.Disabled }
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(1))
    }
}
