/*
 * Feeds Firebase data messages and new tokens straight into FirebasePushMessagingService and reads
 * the results from the shadow NotificationManager, WorkManager, the DbMessageNotification box and
 * the portal's pushTokens array. Each test signs in a learner or a supervisor through graph, then
 * receives maps built by chatMessage or courseInvitation, or written inline. It then polls with
 * awaitUntil until notifications or tokens reach the expected state. A tap is simulated by
 * launching the saved intent of a notification's contentIntent, or by passing extras to
 * pushNavigationHandler.
 */
package com.torleno.islearn.feature_push_notifications_impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_platform_services_gms.push.FirebasePushMessagingService
import com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationEvent
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import com.torleno.islearn.utils.GooglePlayViewIntentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pushes as the platform hands them to the app's Firebase service, and push tokens as it gives them, through the
 * app's push component, with the learner of the stand-in portal signed in.
 */
internal class PushNotificationsTest : AppTest() {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the notifications posted so far instead of a list taken once.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * Looked up through IPushNotificationsComponent.get() on each access instead of being stored
     * when the test is built.
     */
    private val push get() = IPushNotificationsComponent.get()

    /**
     * All waiting in this class goes through the app's idleUntil with the given condition.
     */
    private fun awaitUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    @Test
    fun `a chat message push shows its sender and text, and the chat's next message joins it`() {
        graph.signIn()
        receive(chatMessage("m1", "Are you coming to the training?"))
        awaitUntil { notifications.size == 1 }
        receive(chatMessage("m2", "It starts at ten"))
        // A second message with the same chat_id has to add to the one notification: single()
        // throws if there are two, and its MessagingStyle must hold two messages.
        awaitUntil { messages(notifications.single()).size == 2 }
        val shown = notifications.single()
        // The title matches partner_first_name and partner_last_name joined by a space, and each
        // message is prefixed with that same person's name.
        assertEquals("Sam Supervisor", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(
            listOf("Sam Supervisor: Are you coming to the training?", "Sam Supervisor: It starts at ten"),
            messages(shown).map { "${it.person?.name}: ${it.text}" },
        )
    }

    @Test
    fun `a chat message push for another user shows nothing`() {
        graph.signIn()
        // The map's plus operator replaces user_uid with the supervisor's, so the message is
        // addressed to someone other than the signed-in learner.
        receive(chatMessage("m1", "Are you coming to the training?") + ("user_uid" to "5b7f9c2e-supervisor"))
        // Waiting until all "push_tag" work has finished settles that the first message showed
        // nothing, before the second one arrives.
        awaitUntil { WorkManager.getInstance(context).getWorkInfosByTag("push_tag").get().all { it.state.isFinished } }
        receive(chatMessage("m2", "It starts at ten"))
        awaitUntil { notifications.any { shown -> messages(shown).any { it.text.toString() == "It starts at ten" } } }
        // The one notification holds only the second text, so the first message was dropped rather
        // than kept for the chat.
        assertEquals(listOf("It starts at ten"), messages(notifications.single()).map { it.text.toString() })
    }

    @Test
    fun `a course push for the signed-in learner is shown and tapping it opens the course, one for another user is not`() {
        graph.signIn()
        // The invitation for user 102 comes first and the one for 101 second, yet exactly one
        // notification may show.
        receive(courseInvitation(userId = "102"))
        receive(courseInvitation(userId = "101"))
        awaitUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("New course", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("You have been enrolled in the course \"Workplace safety\"", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        graph.launch(shadowOf(shown.contentIntent).savedIntent)
        // The fragment's arguments hold one key, read as LearningPathInfoArg. Its contentId 1001
        // comes from the push's content_item_id "1001".
        val course = graph.app.await<LearningPathInfoFragment>().requireArguments().run { getSerializable(keySet().single()) } as LearningPathInfoArg
        assertEquals(1001L, course.contentId)
        // An invitation to another course shows beside the first.
        receive(courseInvitation(userId = "101") + mapOf("content_item_id" to "3002", "content_title" to "Induction slides"))
        // A different content_item_id gives a second notification instead of replacing the first,
        // which brings the count to 2.
        awaitUntil { notifications.size == 2 }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `an answer push, tapped, opens the path on its questions tab with the answer shown under its question`() {
        // Questions and answers are enabled in the account features before the supervisor signs
        // in, so the questions tab is available when the path opens.
        synchronized(graph.server.portal) { graph.server.portal.account.getAsJsonObject("features").addProperty("isQuestionsAnswersEnabled", true) }
        graph.signIn("supervisor")
        receive(mapOf(
            "notification_type" to "course_answer_added", "user_id" to "102", "user_uid" to "5b7f9c2e-supervisor", "course_id" to "c1001-safety",
            "answer_id" to "qa-2", "user_name" to "Lena Learner", "content_title" to "Workplace safety",
        ))
        awaitUntil { notifications.isNotEmpty() }
        graph.launch(shadowOf(notifications.single().contentIntent).savedIntent)
        val path = graph.app.await<LearningPathInfoFragment>()
        // Only the chosen tab's page is resumed; the answer shows once its question is opened.
        awaitUntil {
            // findViewsWithText collects the views showing the answer text, and at least one must
            // be shown, so the answer has to be visible on the resumed questions page, not merely
            // in its layout.
            path.childFragmentManager.fragments.any { it is QuestionsListFragment && it.isResumed && ArrayList<View>().also { found ->
                it.requireView().findViewsWithText(found, "Yes, visitors sign them at the reception.", View.FIND_VIEWS_WITH_TEXT)
            }.any(View::isShown) }
        }
    }

    @Test
    fun `a push of no known type shows its default message, and tapping it opens the default page`() {
        graph.signIn()
        // The type "promo_of_next_year" is not one the app handles, so the notification falls back
        // to the title "New notification" and to default_message as its text.
        receive(mapOf("notification_type" to "promo_of_next_year", "user_id" to "101", "default_message" to "Update the app"))
        awaitUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("New notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Update the app", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // handle must return true for the tapped intent's extras and start an activity whose data
        // equals that of the first Google Play view intent.
        assertTrue(graph.run { push.pushNavigationHandler.handle(shadowOf(shown.contentIntent).savedIntent.extras!!) })
        assertEquals(GooglePlayViewIntentProvider().getIntents().first().data, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
    }

    @Test
    fun `a supervisor's reminder that names no variant shows the neutral reminder`() {
        graph.signIn("supervisor")
        receive(mapOf("notification_type" to "supervisor_reminder", "user_uid" to "5b7f9c2e-supervisor"))
        awaitUntil { notifications.isNotEmpty() }
        val title = notifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        val neutral = listOf(R.array.push_supervisor_reminder_neutral_1, R.array.push_supervisor_reminder_neutral_2, R.array.push_supervisor_reminder_neutral_3)
        // The title must equal item 0 of one of the three neutral reminder arrays; any of the
        // three is accepted, since the push names no variant.
        assertTrue(title, neutral.any { context.resources.getStringArray(it)[0] == title })
    }

    @Test
    fun `a birthday push opens the main menu with the greeting card that notification info holds`() {
        synchronized(graph.server.portal) {
            // Congratulations are enabled under the features' settings before sign-in, so the
            // birthday greeting is available to the learner.
            graph.server.portal.account.getAsJsonObject("features").getAsJsonObject("settings")
                .add("birthdays", JsonParser.parseString("""{"isCongratulationsEnabled":true}"""))
        }
        graph.signIn()
        graph.launch()
        // The bundle is built by hand and handed straight to the navigation handler, so no
        // notification is involved in this test.
        val bundle = Bundle().apply { putString("notification_type", "happy_birthday"); putString("user_uid", "8d1e0b4a-learner") }
        assertTrue(graph.run { push.pushNavigationHandler.handle(bundle) })
        awaitUntil { graph.app.shown() is MainMenuFragment }

        val info = INotificationsComponent.get().pushHandler
        graph.run { info.checkState() }
        // replayCache.last() is the latest event. checkState has to emit ShowBirthdayGreeting
        // first, and after hideGreetingCard the next checkState emits Disabled.
        assertEquals(NotificationEvent.ShowBirthdayGreeting, info.event.replayCache.last())
        graph.run { info.hideGreetingCard(); info.checkState() }
        assertEquals(IFeatureEvent.Disabled, info.event.replayCache.last())
    }

    @Test
    fun `a token the platform gives is registered with the portal at sign-in, replaced by the next, and removed at logout`() {
        // The token arrives before anyone is signed in, and it must be registered for user 101
        // once sign-in happens.
        service().onNewToken("fcm-token-1")
        graph.signIn()
        awaitUntil { tokens() == listOf(101L to "fcm-token-1") }
        service().onNewToken("fcm-token-2")
        // The new token replaces the old one, so the list keeps exactly one entry, now holding
        // "fcm-token-2".
        awaitUntil { tokens() == listOf(101L to "fcm-token-2") }
        graph.run { graph.component.logoutUseCase(LogoutReason.ByUser) }
        awaitUntil { tokens().isEmpty() }
    }

    @Test
    fun `dismissing a chat's notification forgets its messages, so the chat's next one starts anew`() {
        graph.signIn()
        receive(chatMessage("m1", "First"))
        awaitUntil { notifications.size == 1 }
        // Broadcasting the deleteIntent's saved intent acts as dismissing the notification, which
        // must empty the box of kept chat messages.
        context.sendBroadcast(shadowOf(notifications.single().deleteIntent).savedIntent)
        awaitUntil { store().isEmpty }
        receive(chatMessage("m2", "Second"))
        awaitUntil { messages(notifications.single()).map { it.text.toString() } == listOf("Second") }
    }

    @Test
    fun `another user's sign-in clears the kept chat messages, and the older version's token is replaced at the next registration`() {
        // The "FCM_IID" preference and a portal entry for user 101 both hold "old-token". After
        // notificationsMigration and a new token, the portal must list only the new token for 101.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("FCM_IID", "old-token").commit()
        synchronized(graph.server.portal) {
            graph.server.portal.data.getAsJsonArray("pushTokens").add(JsonParser.parseString("""{"user":101,"token":"old-token"}"""))
        }
        graph.signIn()
        push.notificationsMigration()
        service().onNewToken("fcm-token-1")
        awaitUntil { tokens() == listOf(101L to "fcm-token-1") }

        receive(chatMessage("m1", "Hi"))
        awaitUntil { !store().isEmpty }
        // clearPushNotificationsStorage must empty the DbMessageNotification box that the received
        // chat message filled.
        graph.run { push.clearPushNotificationsStorage() }
        assertTrue(store().isEmpty)
    }

    /**
     * Every call creates and sets up a new service instance, so nothing is shared between one
     * received message and the next.
     */
    private fun service() = Robolectric.setupService(FirebasePushMessagingService::class.java)

    /**
     * The map's entries become string extras of a Bundle, the form in which RemoteMessage holds a
     * push's data.
     */
    private fun receive(data: Map<String, String>) =
        service().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

    private fun chatMessage(id: String, text: String) = mapOf(
        "notification_type" to "chat_message", "user_uid" to "8d1e0b4a-learner", "chat_id" to "chat-7",
        "author_id" to "5b7f9c2e-supervisor", "partner_login" to "supervisor", "partner_first_name" to "Sam",
        "partner_last_name" to "Supervisor", "message_id" to id, "message_text" to text,
    )

    private fun courseInvitation(userId: String) = mapOf(
        "notification_type" to "course_invitation", "user_id" to userId, "content_item_id" to "1001",
        "content_title" to "Workplace safety", "content_type" to "course",
    )

    /**
     * The non-null assertion fails when the notification was not built with MessagingStyle.
     */
    private fun messages(notification: Notification) =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages

    /**
     * Reads the portal's tokens under its lock as pairs of user id and token, in array order, so
     * they can be compared with a list.
     */
    private fun tokens() = synchronized(graph.server.portal) {
        graph.server.portal.data.getAsJsonArray("pushTokens").map { it.asJsonObject["user"].asLong to it.asJsonObject["token"].asString }
    }

    /**
     * Holds the chat messages kept for notifications. Tests check whether it is empty after
     * dismissing a notification or clearing storage.
     */
    private fun store() = graph.component.boxStore.boxFor(DbMessageNotification::class.java)
}
