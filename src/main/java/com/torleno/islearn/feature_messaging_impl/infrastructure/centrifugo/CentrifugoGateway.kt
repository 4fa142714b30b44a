/*
 * Adapts a Centrifugo real-time client to the messaging subscription gateway, turning its
 * connection, subscription and data callbacks into the app's own result types. connect builds a
 * fresh client held in mCentrifugo, which subscribe, setMessageCallback and disconnect then act
 * on; before the first connect they do nothing because of the null-safe calls. Incoming data
 * messages are parsed from their JSON body and reduced to the conversation id they concern, so
 * callers learn which conversation changed but not what changed.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.centrifugo

import com.centrifugal.centrifuge.android.Centrifugo
import com.centrifugal.centrifuge.android.credentials.Token
import com.centrifugal.centrifuge.android.credentials.User
import com.centrifugal.centrifuge.android.listener.ConnectionListener
import com.centrifugal.centrifuge.android.listener.DataMessageListener
import com.centrifugal.centrifuge.android.listener.SubscriptionListener
import com.centrifugal.centrifuge.android.message.DataMessage
import com.centrifugal.centrifuge.android.subscription.SubscriptionRequest
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.ConnectionResult
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.IRealTimeMessagingSubscriptionGateway
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.RealTimeMessage
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.SubscriptionChannelResult
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials

import timber.log.Timber

class CentrifugoGateway : IRealTimeMessagingSubscriptionGateway {

    /**
     * The current client: null until the first connect and replaced on every later one, so every
     * other method depends on connect having run.
     */
    private var mCentrifugo: Centrifugo? = null

    /**
     * JSON keys and type values expected in a data message body; the four type strings are the
     * only values that produce a RealTimeMessage.
     */
    companion object {
        private const val JSON_DATA = "data"
        private const val JSON_CONVERSATION_ID = "conversationId"

        private const val JSON_TYPE = "type"
        private const val JSON_MESSAGE_EDITED = "messageEdited"
        private const val JSON_MESSAGE_DELETED = "messageDeleted"
        private const val JSON_NEW_MESSAGES = "newMessages"
        private const val JSON_UNREAD_CONVERSATION_COUNT_CHANGED = "unreadConversationsCountChanged"
    }

    /**
     * onConnectResult can fire several times over the client's life, once per connect or
     * disconnect event, and is also called directly if connect() throws.
     */
    override fun connect(
        credentials: RealTimeServiceCredentials,
        onConnectResult: (ConnectionResult) -> Unit
    ) {
        mCentrifugo?.disconnect()
        // Each call builds a new client, so listeners set by subscribe or setMessageCallback on an
        // earlier client are not carried over and must be set again after reconnecting.
        mCentrifugo = Centrifugo.Builder(credentials.webSocketUrl)
            .setInfo("")
            .setUser(User(credentials.userUid, null))
            .setToken(Token(credentials.token, credentials.timestamp))
            .build()

        // The listener is attached before connect() is called, so the events that call produces
        // reach onConnectResult.
        mCentrifugo?.setConnectionListener(object : ConnectionListener {
            override fun onConnected() {
                Timber.d("onConnected()")
                onConnectResult(ConnectionResult.OnConnected)
            }

            // An opened socket is only logged; callers hear of success only through onConnected.
            override fun onWebSocketOpen() {
                Timber.d("onWebSocketOpen()")
            }

            // The code and remote flag are dropped, so only the reason reaches the caller.
            override fun onDisconnected(code: Int, reason: String, remote: Boolean) {
                Timber.d("onDisconnected() with $reason")
                onConnectResult(ConnectionResult.OnDisconnected(reason))
            }
        })

        // A thrown failure is reported as OnDisconnected, so callers handle local failures and
        // remote disconnects through one result type.
        try {
            mCentrifugo?.connect()
        } catch (e: Exception) {
            Timber.d("Caught ${e.message} maybe it was problem with credentials")
            onConnectResult(ConnectionResult.OnDisconnected(e.message +" maybe it was problem with credentials"))
        }

    }

    override fun disconnect() {
        mCentrifugo?.disconnect()
    }

    /**
     * This takes effect only after connect. All three subscription events go to the one callback,
     * and the channel name each event carries is ignored.
     */
    override fun subscribe(channel: String, onSubscribedResult: (SubscriptionChannelResult) -> Unit) {
        mCentrifugo?.setSubscriptionListener(object : SubscriptionListener {

            override fun onSubscriptionError(channelName: String, error: String) {
                Timber.d("onSubscriptionError() $error")
                onSubscribedResult(SubscriptionChannelResult.OnError(error))
            }

            override fun onSubscribed(channelName: String) {
                Timber.d("onSubscribed()")
                onSubscribedResult(SubscriptionChannelResult.OnSubscribed)
            }

            override fun onUnsubscribed(channelName: String) {
                Timber.d("onUnsubscribed()")
                onSubscribedResult(SubscriptionChannelResult.OnUnsubscribe)
            }
        })
        mCentrifugo?.subscribe(SubscriptionRequest(channel))
    }

    /**
     * Reads body.data from each message. For example,
     * {"data":{"type":"messageEdited","conversationId":42}} gives
     * RealTimeMessage(ConversationId(42)), while optLong gives 0 when conversationId is absent. An
     * unknown type or a missing data object yields null, and the callback is skipped.
     */
    override fun setMessageCallback(onMessageReceived: (RealTimeMessage) -> Unit) {
        mCentrifugo?.setDataMessageListener(object : DataMessageListener {
            override fun onNewDataMessage(message: DataMessage) {
                Timber.d("onMessage() ${message.originalMessage}")
                message.body.optJSONObject(JSON_DATA)?.let {
                    // All four known types build the same RealTimeMessage, so the kind of event is
                    // not passed on.
                    when (it.optString(JSON_TYPE)) {
                        JSON_NEW_MESSAGES -> {
                            RealTimeMessage(ConversationId(it.optLong(JSON_CONVERSATION_ID)))
                        }
                        JSON_MESSAGE_DELETED -> {
                            RealTimeMessage(ConversationId(it.optLong(JSON_CONVERSATION_ID)))
                        }
                        JSON_MESSAGE_EDITED -> {
                            RealTimeMessage(ConversationId(it.optLong(JSON_CONVERSATION_ID)))
                        }
                        JSON_UNREAD_CONVERSATION_COUNT_CHANGED -> {
                            RealTimeMessage(ConversationId(it.optLong(JSON_CONVERSATION_ID)))
                        }
                        else -> {
                            null
                        }
                    }
                }?.let {
                    onMessageReceived(it)
                }
            }
        })
    }
}
