/*
 * Runs the signed-in user's realtime subscription against the server's realtime endpoint, once for
 * each protocol version the account settings allow. It checks which connector the graph picks and
 * which notifications reach the subscription's flow. subscribe() writes the version into the
 * account's settings, signs in and collects the flow on an IO scope. It then brings the app to the
 * foreground, waits for two channel subscriptions and publishes one chat event and one
 * conversation event. stop() cancels that collection, signs out and returns to the foreground
 * before the base cleanup runs.
 */
package com.torleno.islearn.feature_realtime_notifications_impl

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_realtime_notifications_impl.data.gateway.RealtimeNotificationsGateway
import com.torleno.islearn.feature_realtime_notifications_impl.domain.CentrifugeChannel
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The realtime subscription of the signed-in user, in both protocol versions, through the app. */
internal class RealtimeTest : AppTest() {
    /**
     * Collectors started with launchIn run on this scope until stop() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * portal and subscription are getters, so each access reads the graph's current server and
     * component instead of one captured when the test object was built.
     */
    private val portal get() = graph.server.portal
    private val subscription get() = IRealtimeNotificationComponent.get().subscription

    private companion object {
        const val LEARNER = 101L
    }

    override fun stop() {
        scope.cancel()
        graph.signOut()
        // Back to the foreground, where the tests after this one start.
        graph.app.foreground()
        super.stop()
    }

    /**
     * The version is the only entry put in realtimeNotificationVersions. For example, subscribe(3)
     * writes [3], and the caller then expects the V3 connector. The method returns the
     * notifications in the order they arrived.
     */
    private fun subscribe(version: Long): List<MessagingNotification> {
        portal.account.getAsJsonObject("features").getAsJsonObject("settings")
            .add("realtimeNotificationVersions", JsonArray().apply { add(version) })
        // The uid names the user's own channels used below, "$chats#<uid>" and
        // "$conversations#<uid>".
        val uid = graph.signIn().uid!!.value
        // This list is synchronized because the collector appends on an IO thread while idleUntil
        // reads its size on the test thread.
        val received = Collections.synchronizedList(mutableListOf<MessagingNotification>())
        // Collection starts before the app connects, so it is already listening when the events
        // are published.
        subscription.messagingNotificationFlow.onEach { received += it }.launchIn(scope)
        // The app in the foreground connects its user, as messaging asks.
        graph.launch()
        graph.app.foreground()
        // Publishing waits until both channels used below are subscribed, so each event has a
        // subscriber when it is sent.
        graph.app.idleUntil { portal.realtime.subscribed(LEARNER).size == 2 }
        // The backslash stops Kotlin from reading $chats as a string template, so the channel name
        // keeps its literal dollar sign.
        portal.realtime.publish("\$chats#$uid", JsonObject().apply {
            addProperty("type", "message_added")
            // The chat event's body is itself a JSON string, and the test expects it to come out
            // as MessageAdded("c1").
            addProperty("body", """{"chatId":"c1"}""")
        })
        portal.realtime.publish("\$conversations#$uid", JsonObject().apply {
            addProperty("type", "messageDeleted")
            addProperty("conversationId", 5)
            addProperty("messageId", 7)
        })
        // One notification is expected per publish, and the tests compare them in the order they
        // were published.
        graph.app.idleUntil { received.size == 2 }
        assertTrue(subscription.isConnected.value)
        return received
    }

    @Test
    fun version3ConnectsThroughTheCentrifugeClient() {
        val received = subscribe(3)
        assertTrue(graph.component.centrifugeConnector is CentrifugeConnectorV3)
        assertEquals(listOf(ChatMessage.MessageAdded("c1"), ConversationMessage.MessageDeleted(5, 7)), received)
    }

    @Test
    fun version2ConnectsThroughTheJsonProtocol() {
        val received = subscribe(2)
        assertTrue(graph.component.centrifugeConnector is CentrifugeConnectorV2)
        assertEquals(listOf(ChatMessage.MessageAdded("c1"), ConversationMessage.MessageDeleted(5, 7)), received)
    }

    @Test
    fun theConnectionClosesInTheBackgroundAndOthersChannelsAreRefused() {
        subscribe(3)
        graph.app.background()
        // This waits for two things: the client reports that it is disconnected, and the server
        // holds no subscriptions for the learner.
        graph.app.idleUntil { !subscription.isConnected.value && portal.realtime.subscribed(LEARNER).isEmpty() }
        // A token for the supervisor's channel is not given to the learner.
        val tokens = graph.run {
            // The gateway is built directly with the app's request wrapper and bypasses the
            // subscription. It asks for a token on a channel that does not carry the learner's
            // uid.
            RealtimeNotificationsGateway(graph.component.requestWrapper).subscribeOnChannels(setOf(CentrifugeChannel("\$chats#supervisor-uid")))
        }
        // The request succeeds but returns an empty map, so no token is issued for the other
        // user's channel.
        assertEquals(ApiResult.Success(emptyMap<String, String>()), tokens)
        // Asking the gateway for tokens does not reconnect the subscription while the app is in
        // the background.
        assertFalse(subscription.isConnected.value)
    }
}
