/*
 * Speaks the Centrifuge JSON protocol over an OkHttp websocket. The Listener sends the connect
 * command when the socket opens, and a successful connect reply starts one subscribe command per
 * channel. Each command gets an id from a counter and is recorded in mPending, so a reply carrying
 * that id is recognised as a connect or a subscribe answer; messages without an id are pushes.
 * Every socket has its own Listener holding the settings it was opened with, and events from a
 * socket that a later connect replaced are dropped.
 */
package com.torleno.islearn.feature_realtime_notifications_v2

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_realtime_notifications_impl.CentrifugeDebugLogger
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeEvent
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeSettings
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The connector of realtime notifications version 2: the older Centrifuge protocol in its JSON
 * form (commands with a numeric method: 0 connect, 1 subscribe; replies and pushes under "result"),
 * on OkHttp's websocket, since no served client speaks it.
 */
class CentrifugeConnectorV2(
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
    debugLogger: CentrifugeDebugLogger,
) : ICentrifugeConnector {

    /**
     * Socket callbacks emit with tryEmit, which never blocks. Up to 64 events wait for a slow
     * collector; after that tryEmit returns false and the event is lost.
     */
    private val mEvents = MutableSharedFlow<CentrifugeEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<CentrifugeEvent> = mEvents.asSharedFlow()

    private val mClient by lazy { OkHttpClient() }
    private var mSocket: WebSocket? = null
    /**
     * Never reset, so ids keep rising across reconnects. incrementAndGet makes the first id 1,
     * which keeps 0 free for pushes.
     */
    private val mCommandId = AtomicInteger()

    /** Commands sent and not answered yet: id → the channel subscribed, or null for connect. */
    private val mPending = mutableMapOf<Int, String?>()

    init {
        debugLogger.observe("CentrifugeV2", events)
    }

    @Synchronized
    override fun connect(settings: CentrifugeSettings) {
        // cancel drops the old socket at once. Its later onClosed or onFailure finds a different
        // mSocket and emits nothing.
        mSocket?.cancel()
        // Ids of the old socket's unanswered commands are forgotten, so the new socket starts with
        // no pending commands.
        mPending.clear()
        mSocket = mClient.newWebSocket(Request.Builder().url(settings.url).build(), Listener(settings))
    }

    @Synchronized
    override fun disconnect() {
        // Closes normally with code 1000. Because mSocket is then null, isReplaced is false and
        // the closing socket still reports Disconnected.
        mSocket?.close(NORMAL_CLOSURE, "disconnect")
        mSocket = null
    }

    private inner class Listener(private val settings: CentrifugeSettings) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            send(webSocket, METHOD_CONNECT, JSONObject().put("token", settings.token), null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // One frame may carry several replies, one JSON object per line; blank lines are
            // skipped.
            text.lineSequence().filter { it.isNotBlank() }.forEach { onReply(webSocket, JSONObject(it)) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (isReplaced(webSocket)) return
            mEvents.tryEmit(CentrifugeEvent.Disconnected(reason))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            analyticsLogger.log(t)
            if (isReplaced(webSocket)) return
            mEvents.tryEmit(CentrifugeEvent.Error(t.toString()))
            mEvents.tryEmit(CentrifugeEvent.Disconnected(t.message.orEmpty()))
        }

        /** Whether a later connect has put another socket in place of this one. */
        private fun isReplaced(webSocket: WebSocket): Boolean =
            synchronized(this@CentrifugeConnectorV2) { mSocket != null && mSocket !== webSocket }

        private fun onReply(webSocket: WebSocket, reply: JSONObject) {
            // optInt yields 0 when there is no id, so such a message is handled as a push.
            val id = reply.optInt("id")
            if (id == 0) {
                // A push: a publication (type 0, left out) on a channel.
                val push = reply.optJSONObject("result") ?: return
                if (push.optInt("type") == PUSH_PUBLICATION) {
                    val data = push.optJSONObject("data")?.opt("data") ?: return
                    mEvents.tryEmit(CentrifugeEvent.Publication(push.getString("channel"), data.toString()))
                }
                return
            }
            // Removing the entry both finds what the command was and forgets it; a null channel
            // means the connect command. Example: an error on the subscribe for "news" emits
            // Error("news: <message>"), and an error on connect emits Error("connect: <message>").
            val channel = synchronized(this@CentrifugeConnectorV2) { mPending.remove(id) }
            val error = reply.optJSONObject("error")
            when {
                error != null -> mEvents.tryEmit(CentrifugeEvent.Error("${channel ?: "connect"}: ${error.optString("message")}"))
                channel != null -> mEvents.tryEmit(CentrifugeEvent.Subscribed(channel))
                else -> {
                    mEvents.tryEmit(CentrifugeEvent.Connected)
                    // Subscribing waits for a successful connect reply; a failed connect emits
                    // only the Error and subscribes to nothing.
                    settings.channels.forEach { subscribe(webSocket, it) }
                }
            }
        }

        private fun subscribe(webSocket: WebSocket, channel: String) {
            // Launched because the token getter suspends. Each command goes out when its own token
            // arrives, so subscribes may be sent in a different order than settings.channels. A
            // null token is sent as an empty string.
            coroutineScope.launch {
                val params = JSONObject().put("channel", channel)
                if (channel.startsWith(PRIVATE_PREFIX)) {
                    params.put("token", settings.getSubscriptionToken(channel).orEmpty())
                }
                send(webSocket, METHOD_SUBSCRIBE, params, channel)
            }
        }
    }

    private fun send(webSocket: WebSocket, method: Int, params: JSONObject, channel: String?) {
        val id = mCommandId.incrementAndGet()
        synchronized(this) { mPending[id] = channel }
        val command = JSONObject().put("id", id).put("params", params)
        // A connect command carries no method field; only subscribe commands name theirs.
        if (method != METHOD_CONNECT) command.put("method", method)
        webSocket.send(command.toString())
    }

    private companion object {
        const val METHOD_CONNECT = 0
        const val METHOD_SUBSCRIBE = 1
        const val PUSH_PUBLICATION = 0
        const val PRIVATE_PREFIX = "$"
        const val NORMAL_CLOSURE = 1000
    }
}
