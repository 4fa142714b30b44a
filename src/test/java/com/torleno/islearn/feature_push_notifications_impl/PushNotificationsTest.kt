package com.torleno.islearn.feature_push_notifications_impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_platform_services_gms.push.FirebasePushMessagingService
import com.torleno.islearn.core_platform_services_integration.PushTokenSourceProvider
import com.torleno.islearn.core_platform_services_integration.subscribeToNotification
import com.torleno.islearn.core_platform_services_integration.subscribeToToken
import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.repository.IAccountObserver
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsDependencies
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationEvent
import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsDependencies
import com.torleno.islearn.utils.TestWorkManager
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pushes as the platform hands them to the app's Firebase service, and push tokens as it gives them: the push
 * component joined as ModulesInitializer joins it (the service's listeners) and as AppInitializer's AccountObserver
 * follows the signed-in user, with the learner of the stand-in portal signed in.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val portal = AccountPortal()
    private val context: Context = portal.context
    private val users = portal.component.userRepository
    private val opened = mutableListOf<String>()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun stop() = portal.stop()

    @Test
    fun `a chat message push shows its sender and text, and the chat's next message joins it`() {
        start()
        receive(chatMessage("m1", "Are you coming to the training?"))
        awaitUntil { notifications.size == 1 }
        receive(chatMessage("m2", "It starts at ten"))
        awaitUntil { messages(notifications.single()).size == 2 }
        val shown = notifications.single()
        assertEquals("Sam Supervisor", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(
            listOf("Sam Supervisor: Are you coming to the training?", "Sam Supervisor: It starts at ten"),
            messages(shown).map { "${it.person?.name}: ${it.text}" },
        )
    }

    @Test
    fun `a course push for the signed-in learner is shown and tapping it opens the course, one for another user is not`() {
        start()
        receive(courseInvitation(userId = "102"))
        receive(courseInvitation(userId = "101"))
        awaitUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("New course", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("You have been enrolled in the course \"Safety basics\"", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tapped = shadowOf(shown.contentIntent).savedIntent.extras!!
        assertTrue(runBlocking { IPushNotificationsComponent.get().pushNavigationHandler.handle(tapped) })
        assertEquals(listOf("content 42"), opened)
    }

    @Test
    fun `a push of no known type shows its default message, and tapping it opens the default page`() {
        start()
        receive(mapOf("notification_type" to "promo_of_next_year", "user_id" to "101", "default_message" to "Update the app"))
        awaitUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("New notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Update the app", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(runBlocking { IPushNotificationsComponent.get().pushNavigationHandler.handle(shadowOf(shown.contentIntent).savedIntent.extras!!) })
        assertEquals(STORE_PAGE, shadowOf(portal.context as android.app.Application).nextStartedActivity.data.toString())
    }

    @Test
    fun `a birthday push opens the main menu with the greeting card that notification info holds`() {
        portal.server.portal.account.getAsJsonObject("features")
            .add("settings", JsonParser.parseString("""{"birthdays":{"isCongratulationsEnabled":true}}"""))
        start()
        val push = Bundle().apply { putString("notification_type", "happy_birthday"); putString("user_uid", "8d1e0b4a-learner") }
        assertTrue(runBlocking { IPushNotificationsComponent.get().pushNavigationHandler.handle(push) })
        assertEquals(listOf("main menu null"), opened)

        val info = INotificationsComponent.get().pushHandler
        runBlocking { info.checkState() }
        assertEquals(NotificationEvent.ShowBirthdayGreeting, info.event.replayCache.last())
        runBlocking { info.hideGreetingCard(); info.checkState() }
        assertEquals(IFeatureEvent.Disabled, info.event.replayCache.last())
    }

    @Test
    fun `a token the platform gives is registered with the portal at sign-in, replaced by the next, and removed at logout`() {
        start(signIn = false)
        service().onNewToken("fcm-token-1")
        signIn()
        awaitUntil { tokens() == listOf(101L to "fcm-token-1") }
        service().onNewToken("fcm-token-2")
        awaitUntil { tokens() == listOf(101L to "fcm-token-2") }
        runBlocking { portal.component.logoutUseCase(LogoutReason.ByUser) }
        assertEquals(emptyList<Pair<Long, String>>(), tokens())
    }

    @Test
    fun `dismissing a chat's notification forgets its messages, so the chat's next one starts anew`() {
        start()
        receive(chatMessage("m1", "First"))
        awaitUntil { notifications.size == 1 }
        context.sendBroadcast(shadowOf(notifications.single().deleteIntent).savedIntent)
        awaitUntil { store().isEmpty }
        receive(chatMessage("m2", "Second"))
        awaitUntil { messages(notifications.single()).map { it.text.toString() } == listOf("Second") }
    }

    @Test
    fun `another user's sign-in clears the kept chat messages, and the older version's token is replaced at the next registration`() {
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("FCM_IID", "old-token").commit()
        portal.server.portal.data.getAsJsonArray("pushTokens")
            .add(JsonParser.parseString("""{"user":101,"token":"old-token"}"""))
        start()
        IPushNotificationsComponent.get().notificationsMigration()
        service().onNewToken("fcm-token-1")
        awaitUntil { tokens() == listOf(101L to "fcm-token-1") }

        receive(chatMessage("m1", "Hi"))
        awaitUntil { !store().isEmpty }
        runBlocking { IPushNotificationsComponent.get().clearPushNotificationsStorage() }
        assertTrue(store().isEmpty)
    }

    private companion object {
        const val STORE_PAGE = "https://localhost/store/islearn"
    }

    private fun start(signIn: Boolean = true) {
        INotificationsComponent.init(object : INotificationsDependencies {
            override val userProvider = users
            override val profileFormPushFeatureHandler = portal.recording<com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler>()
        })
        IPushNotificationsComponent.init(dependencies())
        // ModulesInitializer's listeners, set through PlatformServicesIntegrationDiCompanion.init.
        subscribeToToken { IPushNotificationsComponent.get().repository.register(it) }
        subscribeToNotification { IPushNotificationsComponent.get().pushNotificationHandler.handle(it) }
        // AppInitializer's AccountObserver, on the login component's user repository.
        users.addObserver(object : IAccountObserver {
            override fun onAfterAccountSet() = IPushNotificationsComponent.get().repository.register()
            override fun onBeforeAccountDelete() = IPushNotificationsComponent.get().repository.unregister()
        })
        TestWorkManager.init(context)
        if (signIn) signIn()
    }

    private fun signIn() = runBlocking {
        val result = users.login(PasswordLoginData(portal.server.domain, "learner", "learner-pass"), null)
        portal.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
    }

    private fun service() = Robolectric.setupService(FirebasePushMessagingService::class.java)

    private fun receive(data: Map<String, String>) =
        service().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

    private fun chatMessage(id: String, text: String) = mapOf(
        "notification_type" to "chat_message", "user_uid" to "8d1e0b4a-learner", "chat_id" to "chat-7",
        "author_id" to "5b7f9c2e-supervisor", "partner_login" to "supervisor", "partner_first_name" to "Sam",
        "partner_last_name" to "Supervisor", "message_id" to id, "message_text" to text,
    )

    private fun courseInvitation(userId: String) = mapOf(
        "notification_type" to "course_invitation", "user_id" to userId, "content_item_id" to "42",
        "content_title" to "Safety basics", "content_type" to "course",
    )

    private fun messages(notification: Notification) =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages

    private fun tokens() = synchronized(portal.server.portal) {
        portal.server.portal.data.getAsJsonArray("pushTokens").map { it.asJsonObject["user"].asLong to it.asJsonObject["token"].asString }
    }

    private fun store() = portal.store.boxFor(com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification::class.java)

    private fun awaitUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), done = done)

    private fun dependencies() = object : IPushNotificationsDependencies {
        override val applicationContext = context
        override val userProvider = users
        override val boxStore = portal.store
        override val networkStateProvider = com.torleno.islearn.coreremote.networkState.INetworkStateProvider { false }
        override val analyticsLogger = portal.recording<com.torleno.islearn.feature_analytics_api.IAnalyticsLogger>()
        override val applicationInfoFlowProvider = object : IApplicationInfoFlowProvider {
            override val versionNameFlow = flowOf<String?>("4.78.0")
        }
        override val pushTokenSource = PushTokenSourceProvider().get(context)
        override val appLauncherIntentProvider = object : IAppLauncherIntentProvider {
            override fun getIntent() = Intent(context, NavigationTest.HostActivity::class.java)
        }
        override val defaultNotificationIntentProvider = object : IDefaultNotificationIntentProvider {
            override fun getIntents() = listOf(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(STORE_PAGE)))
        }
        override val featureNavigator_24 = object : com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator by
            portal.recording<com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator>() {
            override fun openMainMenu(menuItem: com.torleno.islearn.core_navigation.MainMenuItem?) { opened += "main menu $menuItem" }
        }
        override val mainMenuItemsNavigator = portal.recording<IMainMenuItemsNavigator>()
        override val appLaunchMethodStorage = portal.recording<com.torleno.islearn.corefeature.IAppLaunchMethodStorage>()
        override val notificationInfoPushHandler get() = INotificationsComponent.get().pushHandler
        override val navigateToContentUseCase = object : INavigateToContentUseCase {
            override suspend fun invoke(
                targetContentUid: String, courseId: Long?, contentLearningPathNavArgs: INavigateToContentUseCase.LearningPathNavArgs?,
                catalogContent: Boolean, withBackUp: Boolean, onComplete: suspend (Long?) -> Unit,
            ) = opened.add("content $targetContentUid")

            override suspend fun invoke(
                targetContentId: Long, courseId: Long?, contentLearningPathNavArgs: INavigateToContentUseCase.LearningPathNavArgs?,
                catalogContent: Boolean, withBackUp: Boolean, onComplete: suspend (Long?) -> Unit,
            ) = opened.add("content $targetContentId")
        }
        override val navigateToAudioContentUseCase = portal.recording<com.torleno.islearn.corefeature.INavigateToAudioContentUseCase>()
        override val navigateToJobTrainingSessionUseCase = portal.recording<com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase>()
        override val commentsPushHandler = portal.recording<com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler>()
        override val assignmentAssessmentPushHandler = portal.recording<com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler>()
        override val awardsPushHandler = portal.recording<com.torleno.islearn.feature_awards_api.IAwardsPushHandler>()
    }
}
