package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError
import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_legacy.data.json.RealTimeServiceCredentialsJson
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

/**
 * The first version's realtime server: the credentials the portal gives for it, and one
 * connection at a time to it, in the older Centrifugo protocol (JSON commands with a "uid" and a
 * method name, replies with a "body", pushed messages with the method "message"). No served client
 * speaks that protocol, so it is written on OkHttp's websocket. subscribe, disconnect and
 * setMessageCallback do nothing until connect has opened the connection.
 */
class LegacyCentrifugoGateway(
    userProvider: IUserProvider,
    networkStateProvider: INetworkStateProvider,
    analyticsLogger: IAnalyticsLogger,
    private val mapper: LegacyDataMapper,
) {
    private val mRequestWrapper = RequestWrapper(networkStateProvider, analyticsLogger, userProvider, CoroutineContextProvider.default())
    private val mCommandId = AtomicInteger()

    private var mSocket: WebSocket? = null
    private var mOnConnectResult: (ConnectionResult) -> Unit = {}
    private var mOnSubscribedResult: (SubscriptionChannelResult) -> Unit = {}
    private var mOnMessageReceived: (RealTimeMessage) -> Unit = {}

    suspend fun getCredentials(): MessagingGatewayResult<RealTimeServiceCredentials> =
        when (val result = mRequestWrapper({ json: RealTimeServiceCredentialsJson -> mapper.map(json) }) {
            HttpRequest.get(RealTimeServiceCredentialsJson::class.java, REALTIME_SERVICE_CREDENTIALS)
        }) {
            // No error code is read here. Any parsed response is treated as success.
            is ApiResult.Success -> MessagingGatewayResult.Success(result.data)
            is ApiResult.Error -> MessagingGatewayResult.Error(
                if (result.errorType == ApiResult.ErrorType.NoInternet) MessagingGatewayError.NoConnection else MessagingGatewayError.Unknown
            )
        }

    /**
     * Each call opens a new connection (on a client of its own, with the platform's trust as it is
     * now) and replaces the old one, so subscribe and setMessageCallback must be called again
     * after it.
     */
    fun connect(credentials: RealTimeServiceCredentials, onConnectResult: (ConnectionResult) -> Unit) {
        mSocket?.cancel()
        mOnConnectResult = onConnectResult
        // A malformed address is reported as OnDisconnected instead of propagating.
        mSocket = try {
            OkHttpClient().newWebSocket(Request.Builder().url(credentials.webSocketUrl).build(), Listener(credentials))
        } catch (e: Exception) {
            Timber.d("Caught ${e.message} maybe it was problem with credentials")
            onConnectResult(ConnectionResult.OnDisconnected(e.message + " maybe it was problem with credentials"))
            null
        }
    }

    fun disconnect() {
        mSocket?.close(NORMAL_CLOSURE, null)
        mSocket = null
    }

    fun subscribe(channel: String, onSubscribedResult: (SubscriptionChannelResult) -> Unit) {
        // Only the latest callback gets results, for every channel.
        mOnSubscribedResult = onSubscribedResult
        mSocket?.let { send(it, METHOD_SUBSCRIBE, JSONObject().put("channel", channel)) }
    }

    fun setMessageCallback(onMessageReceived: (RealTimeMessage) -> Unit) {
        mOnMessageReceived = onMessageReceived
    }

    private fun send(socket: WebSocket, method: String, params: JSONObject) {
        socket.send(JSONObject().put("uid", mCommandId.incrementAndGet().toString()).put("method", method).put("params", params).toString())
    }

    private inner class Listener(private val credentials: RealTimeServiceCredentials) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            send(
                webSocket, METHOD_CONNECT,
                JSONObject().put("user", credentials.userUid).put("timestamp", credentials.timestamp).put("info", "").put("token", credentials.token),
            )
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket !== mSocket) return
            val message = JSONObject(text)
            val error = message.optString("error")
            when (message.optString("method")) {
                METHOD_CONNECT -> mOnConnectResult(if (error.isEmpty()) ConnectionResult.OnConnected else ConnectionResult.OnDisconnected(error))
                METHOD_SUBSCRIBE -> mOnSubscribedResult(if (error.isEmpty()) SubscriptionChannelResult.OnSubscribed else SubscriptionChannelResult.OnError(error))
                METHOD_UNSUBSCRIBE -> mOnSubscribedResult(SubscriptionChannelResult.OnUnsubscribe)
                // A missing data object or an unknown type drops the message.
                METHOD_MESSAGE -> message.optJSONObject("body")?.optJSONObject("data")?.let(mapper::map)?.let(mOnMessageReceived)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket === mSocket) mOnConnectResult(ConnectionResult.OnDisconnected(reason.ifEmpty { "closed" }))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket === mSocket) mOnConnectResult(ConnectionResult.OnDisconnected(t.message ?: t.javaClass.simpleName))
        }
    }

    private companion object {
        const val REALTIME_SERVICE_CREDENTIALS = "account/realtime_notification_service/credentials"
        const val METHOD_CONNECT = "connect"
        const val METHOD_SUBSCRIBE = "subscribe"
        const val METHOD_UNSUBSCRIBE = "unsubscribe"
        const val METHOD_MESSAGE = "message"
        const val NORMAL_CLOSURE = 1000
    }
}
