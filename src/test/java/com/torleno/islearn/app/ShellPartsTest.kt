/*
 * Checks two pieces built by hand, outside the app's graph: UserAlarmScheduler, given its own user
 * repository and experiment provider, and ChangeThemePlaceholderActivity with the bitmap storage
 * it reads. Alarms are read from Robolectric's shadow AlarmManager after each step. The scheduler
 * runs on Dispatchers.Main.immediate, so work it does on init happens at once on the test's main
 * thread, and later user changes are handled as the main looper runs.
 */
package com.torleno.islearn.app

import android.app.AlarmManager
import android.graphics.Bitmap
import android.widget.ImageView
import com.torleno.islearn.R
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.domain.abExperiments.UserAlarmScheduler
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.portalLearner
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.SupervisorReminderType
import com.torleno.islearn.ui.changeTheme.ChangeThemePlaceholderActivity
import com.torleno.islearn.ui.changeTheme.ChangeThemePlaceholderBitmapStorage
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's own pieces that stand apart from the graph: the supervisor reminder's alarm and the theme placeholder. */
@RunWith(RobolectricTestRunner::class)
class ShellPartsTest {
    /**
     * The Robolectric application, the context the scheduler and the alarm shadow share.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun `a supervisor in the reminder experiment gets a weekly alarm for the receiver, which goes at sign-out`() {
        // A supervisor with the dashboard feature on, the user the reminder is for.
        val supervisor = portalLearner("localhost", """{"isSupervisorDashboardEnabled":true}""").copy(isSupervisor = true)
        val users = Users(supervisor)
        // Only the V_2 reminder type is used in this test.
        UserAlarmScheduler(context, users, CoroutineScope(Dispatchers.Main.immediate), experiment(SupervisorReminderType.V_2)).init()

        // single also checks that exactly one alarm was scheduled.
        val alarm = alarms.single()
        // A week: 7 × 86,400,000 ms = 604,800,000 ms.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.interval)
        // The intent kept in the alarm's PendingIntent.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(LearnAlarmBroadcastReceiver::class.java.name, intent.component!!.className)
        assertEquals("SUPERVISOR_REMINDER", intent.getStringExtra("alarm_type"))
        assertEquals("SUPERVISOR_REMINDER", intent.getStringExtra("notification_type"))
        // The reminder type goes in the extra as its enum name.
        assertEquals("V_2", intent.getStringExtra("reminder_type"))

        // Signs out: not authenticated, and a user without uid sent through the flow.
        users.authenticated = false
        users.saveUser(supervisor.copy(uid = null))
        // The alarm is cancelled as the change is handled, so the looper is run until none is
        // left.
        idleMainLooperUntil(Duration.ofMillis(10)) { alarms.isEmpty() }
    }

    @Test
    fun `a learner, or a supervisor outside the experiment, gets no alarm`() {
        val supervisor = portalLearner("localhost", """{"isSupervisorDashboardEnabled":true}""").copy(isSupervisor = true)
        // A plain learner with V_1, then a supervisor with NONE; neither schedules an alarm.
        UserAlarmScheduler(context, Users(portalLearner("localhost")), CoroutineScope(Dispatchers.Main.immediate), experiment(SupervisorReminderType.V_1)).init()
        UserAlarmScheduler(context, Users(supervisor), CoroutineScope(Dispatchers.Main.immediate), experiment(SupervisorReminderType.NONE)).init()
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun `the theme placeholder shows the screen's picture once, then fades and closes`() {
        // A small picture, enough to compare instances.
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Saved before the activity starts, so its creation finds it.
        ChangeThemePlaceholderBitmapStorage.save(picture)
        val activity = Robolectric.buildActivity(ChangeThemePlaceholderActivity::class.java).setup().get()
        // The same bitmap instance is shown, not a copy.
        assertSame(picture, (activity.findViewById<ImageView>(R.id.placeholder).drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        // The picture was taken by the activity, so it cannot show a second time.
        assertNull(ChangeThemePlaceholderBitmapStorage.take())
        // Waits until the fade ends and the activity finishes.
        idleMainLooperUntil(Duration.ofMillis(100)) { activity.isFinishing }

        val withoutPicture = Robolectric.buildActivity(ChangeThemePlaceholderActivity::class.java).setup().get()
        // With nothing saved, the activity finishes during setup.
        assertTrue(withoutPicture.isFinishing)
    }

    /**
     * Every other toggle is off, so only the reminder type differs between tests.
     */
    private fun experiment(type: SupervisorReminderType) = object : IABExperimentsFeatureToggleProvider {
        override fun isComplimentOnCompletionEnabled() = false
        override fun isOnboardingInstructionEnabled() = false
        override fun getExperimentSupervisorReminderType() = type
        override fun isStartOnCoursesListEnabled() = false
        override fun isEmptyTodoComplimentEnabled() = false
        override fun isPulseBannerEnabled() = false
    }

    /**
     * A user repository over a state flow; saveUser emits to getUserFlow's collectors, and
     * requests report no error.
     */
    private class Users(user: LearnUser) : IUserRepository {
        var authenticated = true
        val users = MutableStateFlow(user)
        override fun getUser() = users.value
        override fun getUserFlow() = users
        override fun getFeatures() = users.value.features
        override fun isAuthenticated() = authenticated
        override suspend fun requestProfileInfo(): DomainError? = null
        override suspend fun requestFeatures(): DomainError? = null
        override fun saveUser(user: LearnUser) { users.value = user }
    }
}
