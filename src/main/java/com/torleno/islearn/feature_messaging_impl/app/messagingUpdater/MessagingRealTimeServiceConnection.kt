/*
 * Keeps a real-time messaging connection and the conversation list in step. onConnect refreshes
 * the list and, on its own job, fetches credentials, connects through the gateway and subscribes
 * to the messaging channel once connected. Each incoming message refreshes the list and notifies
 * the conversation listener when the message belongs to the registered conversation. Credential
 * errors, an API level below 24, disconnects with a reason and subscription errors are reported
 * through the failed-connection listener. onDisconnect and onDisabled disconnect the gateway and
 * cancel the connection job.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingUpdater

import android.os.Build
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_messaging_impl.analytics.newDisconnectEvent
import com.torleno.islearn.feature_messaging_impl.analytics.newErrorSubscriptionEvent
import com.torleno.islearn.feature_messaging_impl.analytics.newGetCredentialsErrorEvent
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetRealTimeServiceCredentialsResult
import com.torleno.islearn.feature_messaging_impl.app.conversationList.IRefreshConversationListUseCase
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.ConnectionResult
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.GetRealTimeServiceCredentialsUseCase
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.IRealTimeMessagingSubscriptionGateway
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.SubscriptionChannelResult
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MessagingRealTimeServiceConnection(
    private val refreshConversationList: IRefreshConversationListUseCase,
    private val getRealTimeServiceCredentials: GetRealTimeServiceCredentialsUseCase,
    private val gateway: IRealTimeMessagingSubscriptionGateway,
    private val coroutineContext: CoroutineContext,
    private val analyticsLogger: IAnalyticsLogger
) {
    /**
     * Launched in GlobalScope but switched to the injected coroutineContext, so the credential
     * call and gateway connect run there.
     */
    private var mConnectionJob: Job? = null
    private var mRefreshJob: Job? = null

    /**
     * Defaults do nothing, so results that arrive before a listener is registered are dropped.
     */
    private var mOnUpdateConversation: () -> Unit = {}
    private var mOnFailedConnection: () -> Unit = {}
    private var mCurrentConversationId: ConversationId? = null

    fun onConnect() {
        Timber.d("onConnect()")

        // Runs apart from the connection job, so the list refreshes even when the API level is too
        // low or credentials fail; the update listener is read after the refresh finishes, not
        // when launched.
        mRefreshJob = GlobalScope.launch {
            refreshConversationList()
            mOnUpdateConversation()
        }

        mConnectionJob = GlobalScope.launch {
            withContext(coroutineContext) {
                // The real-time service is only supported from API 24 on
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mOnFailedConnection()
                } else {

                    // The branches cover Success and Error; a credential error is logged to
                    // analytics before the failure listener runs.
                    when (val result = getRealTimeServiceCredentials()) {
                        is GetRealTimeServiceCredentialsResult.Success -> {
                            connectToRealTimeService(result.data)
                        }
                        is GetRealTimeServiceCredentialsResult.Error -> {
                            Timber.d("OnDisconnect()")

                            analyticsLogger.log(
                                newGetCredentialsErrorEvent()
                            )

                            mOnFailedConnection()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike onDisabled, this leaves any running refresh job alone.
     */
    fun onDisconnect() {
        Timber.d("onDisconnect()")
        gateway.disconnect()
        mConnectionJob?.cancel()
    }

    fun onDisabled() {
        Timber.d("onDisabled()")
        mRefreshJob?.cancel()
        gateway.disconnect()
        mConnectionJob?.cancel()
    }

    /**
     * Replaces the previous listener, so only the last one registered is ever called.
     */
    fun addFailedConnectionListener(onFailedConnection: () -> Unit) {
        mOnFailedConnection = onFailedConnection
    }

    /**
     * The id is what incoming messages are matched against before this listener runs.
     */
    fun addConversationUpdateListener(conversationId: ConversationId, onUpdateConversation: () -> Unit) {
        mOnUpdateConversation = onUpdateConversation
        mCurrentConversationId = conversationId
    }

    fun removeConversationUpdateListener() {
        mOnUpdateConversation = {}
        mCurrentConversationId = null
    }

    private fun connectToRealTimeService(credentials: RealTimeServiceCredentials) {

        // The gateway calls this lambda for each connection result; exhaustive makes the when
        // cover every ConnectionResult case.
        return gateway.connect(credentials) {

            return@connect when (it) {
                is ConnectionResult.OnConnected -> {
                    gateway.subscribe(credentials.messagingChannelName, this::handleSubscriptionResult)
                }
                is ConnectionResult.OnDisconnected -> {

                    // A disconnect with a null or empty reason is only written to Timber, with no
                    // analytics event and no failure callback.
                    if (!it.reason.isNullOrEmpty()) {

                        analyticsLogger.log(
                            newDisconnectEvent(it.reason)
                        )

                        mOnFailedConnection()
                    }

                    Timber.d("ConnectionResult.OnDisconnect ${it.reason}")
                }
            }.exhaustive
        }
    }

    private fun handleSubscriptionResult(subscriptionChannelResult: SubscriptionChannelResult) {

        return when (subscriptionChannelResult) {
            is SubscriptionChannelResult.OnSubscribed -> {
                gateway.setMessageCallback {
                    if (it.conversationId == mCurrentConversationId) {
                        mOnUpdateConversation()
                    }

                    // Runs for every message, whether or not it matches the current conversation.
                    refreshConversationsList()
                }
            }
            is SubscriptionChannelResult.OnUnsubscribe -> {
                Timber.d("SubscriptionChannelResult.OnUnsubscribe")
            }
            is SubscriptionChannelResult.OnError -> {
                Timber.d("SubscriptionChannelResult.OnError")

                analyticsLogger.log(
                    newErrorSubscriptionEvent(
                        subscriptionChannelResult.error ?: ""
                    )
                )

                mOnFailedConnection()
            }
        }.exhaustive
    }

    private fun refreshConversationsList() {
        // Cancels an unfinished refresh so only the latest one completes; after three quick
        // messages, the first two refreshes are cancelled. Unlike the refresh in onConnect, this
        // one does not call the update listener.
        if (mRefreshJob?.isActive == true) {
            mRefreshJob?.cancel()
        }

        mRefreshJob = GlobalScope.launch { refreshConversationList() }
    }
}
