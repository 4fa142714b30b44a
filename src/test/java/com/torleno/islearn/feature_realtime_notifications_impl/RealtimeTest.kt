package com.torleno.islearn.feature_realtime_notifications_impl

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_realtime_notifications_impl.data.gateway.RealtimeNotificationsGateway
import com.torleno.islearn.feature_realtime_notifications_impl.domain.CentrifugeChannel
import com.torleno.islearn.feature_messaging_impl.MessagingPortal
import com.torleno.islearn.feature_realtime_notifications_api.ChatMessage
import com.torleno.islearn.feature_realtime_notifications_api.ConversationMessage
import com.torleno.islearn.feature_realtime_notifications_api.MessagingNotification
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_realtime_notifications_impl_v3.CentrifugeConnectorV3
import com.torleno.islearn.feature_realtime_notifications_v2.CentrifugeConnectorV2
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SOC-19: the realtime subscription of the signed-in user, in both protocol versions. */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var app: MessagingPortal

    private companion object {
        const val LEARNER = 101L
    }

    @After
    fun stop() {
        scope.cancel()
        app.stop()
    }

    private fun subscribe(version: Long): List<MessagingNotification> {
        app = MessagingPortal { add("realtimeNotificationVersions", JsonArray().apply { add(version) }) }
        val subscription = IRealtimeNotificationComponent.get().subscription
        val received = Collections.synchronizedList(mutableListOf<MessagingNotification>())
        subscription.messagingNotificationFlow.onEach { received += it }.launchIn(scope)
        subscription.connect()
        val uid = app.user.user.uid!!.value
        app.idleUntil { app.portal.realtime.subscribed(LEARNER).size == 2 }
        app.portal.realtime.publish("\$chats#$uid", JsonObject().apply {
            addProperty("type", "message_added")
            addProperty("body", """{"chatId":"c1"}""")
        })
        app.portal.realtime.publish("\$conversations#$uid", JsonObject().apply {
            addProperty("type", "messageDeleted")
            addProperty("conversationId", 5)
            addProperty("messageId", 7)
        })
        app.idleUntil { received.size == 2 }
        assertTrue(subscription.isConnected.value)
        return received
    }

    @Test
    fun version3ConnectsThroughTheCentrifugeClient() {
        val received = subscribe(3)
        assertTrue(app.connectorFactory.get(app.user) is CentrifugeConnectorV3)
        assertEquals(listOf(ChatMessage.MessageAdded("c1"), ConversationMessage.MessageDeleted(5, 7)), received)
    }

    @Test
    fun version2ConnectsThroughTheJsonProtocol() {
        val received = subscribe(2)
        assertTrue(app.connectorFactory.get(app.user) is CentrifugeConnectorV2)
        assertEquals(listOf(ChatMessage.MessageAdded("c1"), ConversationMessage.MessageDeleted(5, 7)), received)
    }

    @Test
    fun theConnectionClosesInTheBackgroundAndOthersChannelsAreRefused() {
        subscribe(3)
        val subscription = IRealtimeNotificationComponent.get().subscription
        app.foreground.value = false
        app.idleUntil { !subscription.isConnected.value && app.portal.realtime.subscribed(LEARNER).isEmpty() }
        // A token for the supervisor's channel is not given to the learner.
        val tokens = runBlocking {
            RealtimeNotificationsGateway(app.requestWrapper).subscribeOnChannels(setOf(CentrifugeChannel("\$chats#supervisor-uid")))
        }
        assertEquals(ApiResult.Success(emptyMap<String, String>()), tokens)
        assertFalse(subscription.isConnected.value)
    }
}
