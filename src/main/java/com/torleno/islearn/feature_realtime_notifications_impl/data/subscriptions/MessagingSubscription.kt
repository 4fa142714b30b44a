/*
 * Drives one realtime connection from three inputs: the requested action, the foreground flag and
 * the current user. init combines them, and each change in the resulting action or user id closes
 * the old connection and applies the new one. Opening fetches settings from the gateway, takes a
 * fresh connector, collects its events into the state and into parsed notifications, and then
 * connects.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import com.torleno.islearn.feature_realtime_notifications_api.MessagingNotification
import com.torleno.islearn.feature_realtime_notifications_impl.domain.CentrifugeChannel
import com.torleno.islearn.feature_realtime_notifications_impl.domain.ConnectionAction
import com.torleno.islearn.feature_realtime_notifications_impl.domain.ConnectionState
import com.torleno.islearn.feature_realtime_notifications_impl.domain.IRealtimeNotificationsGateway
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeEvent
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Connects the signed-in user to the realtime server while [connect] asks for it and the app is in
 * the foreground, and disconnects otherwise. The connector is taken on each connection, so it is
 * that of the user's preferred realtime version at the time; its publications are parsed into
 * [messagingNotificationFlow].
 */
@FeatureScope
class MessagingSubscription @Inject constructor(
    private val connectorProvider: Provider<ICentrifugeConnector>,
    private val gateway: IRealtimeNotificationsGateway,
    private val coroutineScope: CoroutineScope,
    private val parser: MessagingNotificationsParser,
    private val analyticsLogger: IAnalyticsLogger,
    private val userFlow: Flow<LearnUser>,
    private val getSubscriptionToken: GetSubscriptionTokenUseCase,
    private val foregroundFlow: Flow<Boolean>,
) : IMessagingSubscription {

    /**
     * The 64-slot buffer lets emit return without waiting for slow collectors until it fills; with
     * no collector at all, a notification is dropped.
     */
    private val mNotifications = MutableSharedFlow<MessagingNotification>(extraBufferCapacity = 64)
    override val messagingNotificationFlow: Flow<MessagingNotification> = mNotifications.asSharedFlow()

    private val mState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val state: StateFlow<ConnectionState> = mState.asStateFlow()

    private val mIsConnected = MutableStateFlow(false)
    override val isConnected: StateFlow<Boolean> = mIsConnected.asStateFlow()

    private val mAction = MutableStateFlow(ConnectionAction.DISCONNECT)
    private var mConnector: ICentrifugeConnector? = null
    private var mEventsJob: Job? = null

    init {
        // The user id is paired with the action. A change of user while connected, from (CONNECT,
        // user A) to (CONNECT, user B), passes distinctUntilChanged and reconnects; a repeated
        // foreground true gives the same pair and is ignored.
        combine(mAction, foregroundFlow, userFlow) { action, foreground, user ->
            when {
                // DISABLE wins over the foreground flag and the user, so a disabled subscription
                // stays closed even in the foreground.
                action == ConnectionAction.DISABLE -> ConnectionAction.DISABLE
                // Connects only when asked, in the foreground and with a non-null uid; going to
                // the background, for example, turns CONNECT into DISCONNECT.
                action == ConnectionAction.CONNECT && foreground && user.uid != null -> ConnectionAction.CONNECT
                else -> ConnectionAction.DISCONNECT
            } to user.uid?.value
        }
            .distinctUntilChanged()
            .onEach { (action, _) -> apply(action) }
            .launchIn(coroutineScope)
    }

    override fun connect() {
        mAction.value = ConnectionAction.CONNECT
    }

    override fun disconnect() {
        mAction.value = ConnectionAction.DISCONNECT
    }

    /** Stops the subscription until [connect] is called again. */
    fun disable() {
        mAction.value = ConnectionAction.DISABLE
    }

    /**
     * Every action first tears down the current connection, so a connect while already connected
     * gives a fresh connection rather than two.
     */
    private suspend fun apply(action: ConnectionAction) {
        closeConnection()
        when (action) {
            ConnectionAction.CONNECT -> open()
            // closeConnection has already set mIsConnected to false, so these direct writes keep
            // it in step with mState.
            ConnectionAction.DISCONNECT -> mState.value = ConnectionState.DISCONNECTED
            ConnectionAction.DISABLE -> mState.value = ConnectionState.DISABLED
        }
    }

    private suspend fun open() {
        // The lambda reads mChannels when it is invoked, not now, so a call made after the
        // assignment below sees this connection's channels.
        val settings = gateway.getConnection { channel ->
            getSubscriptionToken(CentrifugeChannel(channel), mChannels)
        }
        // On failure no connector is taken, so mConnector stays null and the state ends as ERROR.
        if (settings !is ApiResult.Success) {
            setState(ConnectionState.ERROR)
            return
        }
        mChannels = settings.data.channels.map { CentrifugeChannel(it) }.toSet()
        // A new connector for each connection, from the provider, rather than one kept for the
        // object's lifetime.
        val connector = connectorProvider.get()
        mConnector = connector
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so collection is
        // already under way when connect is called below.
        mEventsJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            connector.events.collect { event ->
                when (event) {
                    CentrifugeEvent.Connected -> setState(ConnectionState.CONNECTED)
                    is CentrifugeEvent.Disconnected -> setState(ConnectionState.DISCONNECTED)
                    is CentrifugeEvent.Error -> setState(ConnectionState.ERROR)
                    is CentrifugeEvent.Publication ->
                        parser.parse(event.channel, event.data)?.let { mNotifications.emit(it) }
                    is CentrifugeEvent.Subscribed -> Unit
                }
            }
        }
        // If connect throws, the error is logged and the state becomes ERROR; the events job keeps
        // running until the next apply cancels it.
        runCatching { connector.connect(settings.data) }.onFailure {
            analyticsLogger.log(it)
            setState(ConnectionState.ERROR)
        }
    }

    private var mChannels: Set<CentrifugeChannel> = emptySet()

    /**
     * Cancels event collection before disconnecting, so events the old connector sends while
     * closing no longer change the state.
     */
    private fun closeConnection() {
        mEventsJob?.cancel()
        mConnector?.disconnect()
        mConnector = null
        setState(ConnectionState.DISCONNECTED)
    }

    /**
     * The one place that keeps isConnected true exactly when the state is CONNECTED.
     */
    private fun setState(state: ConnectionState) {
        mState.value = state
        mIsConnected.value = state == ConnectionState.CONNECTED
    }
}
