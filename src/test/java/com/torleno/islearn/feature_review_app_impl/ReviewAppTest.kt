/*
 * Tests the rating request: when the review-app feature offers it, how the main menu shows it, and
 * where low and high ratings lead. The lazy component does the setup on first use. It signs in,
 * turns the request on through Remote Config defaults, sets the learner's first start four days
 * back in DataStore and collects the feature's events into seen. completeCoursesAndAsk() adds
 * completed courses, calls checkState() and returns the decision that follows. rate() reaches
 * twelve courses, launches the app and rates on the sheet. stop() cancels collection and turns
 * both config flags off for later tests.
 */
package com.torleno.islearn.feature_review_app_impl

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.di.getDataStore
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.RatingView
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rating request through the app's review-app component, for the stand-in portal's learner, who
 * started the app four days ago; the remote config turns the redesigned request on. The main menu asks it on its start
 * and shows its screens over it.
 */
internal class ReviewAppTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The scope uses a SupervisorJob, so a failing child does not cancel the other coroutines on
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Holds every event the feature emits, in order. It is synchronized because the collector
     * appends from a Default thread while the test reads it.
     */
    private val seen = Collections.synchronizedList(mutableListOf<IFeatureEvent>())

    /**
     * The setup is lazy so it runs once, on the first use in a test. Its order is sign-in, config,
     * first-start date, then the component and its collector.
     */
    private val component: IReviewAppComponent by lazy {
        graph.signIn()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("review_app_on_course_completion" to true, "feature_toggle_redesigned_review_app" to true)
        )
        runBlocking {
            // The stored value is in seconds since the epoch: the current time minus 4 × 86 400
            // seconds, which is four days earlier.
            context.getDataStore().edit { it[longPreferencesKey("first_start-101")] = System.currentTimeMillis() / 1000 - 4 * 86_400 }
        }
        // Collection starts inside the lazy block, so every event from later calls is recorded.
        IReviewAppComponent.get().also { app -> scope.launch { app.featureEventProvider.event.collect { seen += it } } }
    }

    override fun stop() {
        scope.cancel()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("review_app_on_course_completion" to false, "feature_toggle_redesigned_review_app" to false)
        )
        super.stop()
    }

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /** Courses completed in the players, the last one just now unless told otherwise. */
    private fun completeCourses(count: Int, justCompleted: Boolean = true) {
        // The target is the stored count plus the new courses. For example, with 11 stored and
        // count 1, the target is 12.
        val completed = runBlocking { component.coursesPreferencesStore.get().completedCourseCount } + count
        repeat(count) { component.incCompletedCourseCountShowDialogUseCase() }
        // The increments are stored asynchronously, so this waits until the stored count reaches
        // the target.
        await { runBlocking { component.coursesPreferencesStore.get().completedCourseCount } == completed }
        // This marks the moment right after a completed course. With justCompleted set to false
        // the step is skipped, and the first test expects the request to stay off.
        if (justCompleted) component.setIsAfterCompletedCourseUseCase()
    }

    /** Completes [count] courses, then asks the request as the main menu does. */
    private fun completeCoursesAndAsk(count: Int, justCompleted: Boolean = true): IFeatureEvent {
        completeCourses(count, justCompleted)
        // Events before this index belong to earlier asks and are left out of the answer.
        val asked = seen.size
        runBlocking { component.featureEventProvider.checkState() }
        // The sheet's closing (HideReviewApp) may still come after the request is asked: it is no answer to it.
        val answers = { seen.drop(asked).filter { it != ReviewAppFeatureEvent.HideReviewApp } }
        // The answer needs at least two events and must not end on Processing, so the wait ends on
        // the decision that follows Processing.
        await { answers().let { it.size >= 2 && it.last() != IFeatureEvent.Processing } }
        return answers().last()
    }

    /** After a twelfth completed course the app's start shows the request over the main menu: [stars] are given there. */
    private fun rate(stars: Int): MainMenuFragment {
        // Twelve courses meet the threshold that the first test checks, where eleven give
        // Disabled.
        completeCourses(12)
        graph.launch()
        val menu = graph.app.await<MainMenuFragment>()
        // The sheet is a child of the menu tagged "reviewApp" and is added after the menu starts,
        // so this is a lambda looked up each time.
        val sheet = { menu.childFragmentManager.findFragmentByTag("reviewApp") }
        await { sheet()?.view?.findViewById<RatingView>(R.id.ratingView) != null }
        sheet()!!.requireView().findViewById<RatingView>(R.id.ratingView).setState(stars)
        // The rating button is enabled only after stars are set, so this waits before clicking it.
        await { sheet()!!.requireView().findViewById<View>(R.id.rating).isEnabled }
        sheet()!!.requireView().findViewById<View>(R.id.rating).performClick()
        return menu
    }

    @Test
    fun `the request shows after the twelfth completed course and not before`() {
        // The counts add up across the calls: 11 gives Disabled, one more makes 12 and shows the
        // request, and a 13th gives Disabled because justCompleted is false.
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(11))
        assertEquals(ReviewAppFeatureEvent.ShowReviewApp::class, completeCoursesAndAsk(1)::class)
        // Only right after a completed course.
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(1, justCompleted = false))
    }

    @Test
    fun `negative feedback written offline reaches the portal once online`() {
        // A rating of two stars leads to the feedback screen.
        rate(2)
        // The main menu opens the feedback's screen.
        val view = { id: Int -> graph.app.current?.findViewById<View>(id) }
        await { view(R.id.reviewEditor) != null }
        (view(R.id.reviewEditor) as EditText).setText("The videos stall on the train.")
        (view(R.id.emailEditor) as EditText).setText("lena@example.com")

        // The app goes offline so the send cannot reach the server yet.
        graph.offline = true
        val menu = (view(R.id.reviewAppToolbar) as Toolbar).menu
        await { menu.findItem(R.id.action_send).isEnabled }
        menu.performIdentifierAction(R.id.action_send, 0)
        // The feedback screen closes even though the send could not go through.
        await { view(R.id.reviewEditor) == null }
        // The same JsonArray object is read again later, so its size shows anything the server
        // adds after this point.
        val feedback = synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonArray("feedback") }
        assertEquals(0, synchronized(graph.server.portal) { feedback.size() })

        graph.offline = false
        // Once back online, the stored feedback arrives with no further user action.
        await { synchronized(graph.server.portal) { feedback.size() } == 1 }
        val sent = synchronized(graph.server.portal) { feedback.single().asJsonObject }
        assertEquals(
            listOf("The videos stall on the train.", "2", "lena@example.com", "101"),
            listOf("review", "rating", "email", "from").map { sent[it].asString },
        )
    }

    @Test
    fun `a positive rating opens the store page, and the request is not asked again`() {
        rate(5)
        // Five stars start an activity on the application context, and the activity's data carries
        // the app's package id.
        await { shadowOf(context).peekNextStartedActivity() != null }
        assertTrue(shadowOf(context).nextStartedActivity.data.toString().contains("id=com.torleno.islearn"))
        // After a positive rating the feature emits Disabled by itself, and the next completed
        // course does not bring the request back.
        await { seen.lastOrNull() == IFeatureEvent.Disabled }
        assertEquals(IFeatureEvent.Disabled, completeCoursesAndAsk(1))
    }
}
