/*
 * Connecting runs in three steps joined by callbacks: connect fetches credentials inside mScope,
 * gateway.connect's callback subscribes to the named channel on OnConnected, and the subscription
 * callback installs the message callback and sets isConnected. Each channel message is turned into
 * events on a buffered shared flow. disconnect cancels the job, disconnects the gateway and clears
 * the flag, in that order.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_common.legacy.LegacyMessagingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The first version's realtime notifications: with the credentials the portal gives, it connects
 * to the realtime server and subscribes to the conversations' channel they name; each message there
 * updates that conversation and the conversation list. isConnected is false until the channel is
 * subscribed and again once the connection is lost.
 */
class LegacyMessagingRealtimeNotificationsHandler(
    private val getRealTimeServiceCredentials: LegacyGetRealTimeServiceCredentialsUseCase,
    private val gateway: LegacyCentrifugoGateway,
    private val analyticsLogger: IAnalyticsLogger,
    coroutineContextProvider: CoroutineContextProvider,
) : ILegacyMessagingRealtimeNotificationsHandler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later connect calls can
     * still start.
     */
    private val mScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)
    private var mConnectionJob: Job? = null

    private val mIsConnected = MutableStateFlow(false)
    override val isConnected: Flow<Boolean> = mIsConnected.asStateFlow()

    /**
     * tryEmit never suspends the gateway's callback; once the 16 extra slots fill behind a slow
     * collector, it returns false and the event is lost.
     */
    private val mMessagingEventFlow = MutableSharedFlow<LegacyMessagingEvent>(extraBufferCapacity = 16)
    override val messagingEventFlow: Flow<LegacyMessagingEvent> = mMessagingEventFlow.asSharedFlow()

    override fun connect() {
        // A connect made while the previous job is still active is ignored; after that job has
        // finished, connect runs again.
        if (mConnectionJob?.isActive == true) return
        mConnectionJob = mScope.launch {
            when (val result = getRealTimeServiceCredentials()) {
                is GetRealTimeServiceCredentialsResult.Success -> connectToRealTimeService(result.data)
                is GetRealTimeServiceCredentialsResult.Error -> {
                    (result.error as? GetRealTimeServiceCredentialsResult.MessagingError.ExceptionOccurred)?.let { analyticsLogger.log(it.ex) }
                    // Only ExceptionOccurred errors reach analytics; any other error is just
                    // logged.
                    Timber.d("No credentials for the realtime server")
                    mIsConnected.value = false
                }
            }
        }
    }

    override fun disconnect() {
        // Cancelling first keeps a credentials fetch still under way from going on to connect.
        mConnectionJob?.cancel()
        gateway.disconnect()
        mIsConnected.value = false
    }

    private fun connectToRealTimeService(credentials: RealTimeServiceCredentials) {
        gateway.connect(credentials) {
            when (it) {
                is ConnectionResult.OnConnected -> gateway.subscribe(credentials.messagingChannelName, ::handleSubscriptionResult)
                is ConnectionResult.OnDisconnected -> {
                    Timber.d("ConnectionResult.OnDisconnect ${it.reason}")
                    mIsConnected.value = false
                }
            }
        }
    }

    private fun handleSubscriptionResult(subscriptionChannelResult: SubscriptionChannelResult) {
        when (subscriptionChannelResult) {
            is SubscriptionChannelResult.OnSubscribed -> {
                // The message callback is set only once the channel subscription succeeds. Every
                // message updates its conversation and the conversation list.
                gateway.setMessageCallback {
                    // Each message gives two events, its conversation first, then the list.
                    mMessagingEventFlow.tryEmit(LegacyMessagingEvent.UpdateConversation(it.conversationId))
                    mMessagingEventFlow.tryEmit(LegacyMessagingEvent.UpdateListConversation)
                }
                // isConnected turns true only here, after the subscription, not on OnConnected.
                mIsConnected.value = true
            }
            is SubscriptionChannelResult.OnUnsubscribe,
            is SubscriptionChannelResult.OnError -> {
                Timber.d("SubscriptionChannelResult $subscriptionChannelResult")
                // Unsubscribe and error both lower the flag without reconnecting.
                mIsConnected.value = false
            }
        }
    }
}
