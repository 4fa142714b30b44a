/*
 * Turns the user and foreground flows into one MessagingConnectionType and acts on it. start pairs
 * the user's realtime version (null when signed out or messaging is off) with the foreground flag.
 * For each distinct pair it switches to that version's connection flow, opening or closing the two
 * transports on the way. Each distinct resulting type goes to apply, which records it, stops the
 * refresh producer and gives the update listeners their new source.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.RealtimeNotificationsVersion
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_common.legacy.LegacyMessagingEvent
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Chooses how messaging learns of changes, from the signed-in user's preferred realtime version:
 * the first version's notifications, the realtime subscription (versions 2 and 3), or, where there
 * is none or the connection is down, the refresh producer's periodic reloads. Started once by the
 * app; it follows the user and the app's foreground from then on.
 */
@FeatureScope
class MessagingRealtimeHandler @Inject constructor(
    private val userProvider: IUserProvider,
    private val coroutineScope: CoroutineScope,
    private val conversationUpdateListener: IMessagingUpdatesListener,
    private val groupChatUpdateListener: IMessagingUpdatesListener,
    private val messagingSubscription: IMessagingSubscription,
    private val foregroundFlow: Flow<Boolean>,
    private val refreshProducer: MessagingRefreshProducer,
    private val legacyMessagingRealtimeNotificationsHandler: ILegacyMessagingRealtimeNotificationsHandler,
) {
    private val mConnectionType = MutableStateFlow(MessagingConnectionType.NOT_CONNECTED)
    val connectionType: StateFlow<MessagingConnectionType> = mConnectionType.asStateFlow()

    /**
     * Set by the first start and never cleared, so later start calls return at once, even after
     * the launched collection has ended.
     */
    private var mJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    fun start() {
        if (mJob != null) return
        mJob = combine(userProvider.userFlow, foregroundFlow) { user, foreground ->
            if (!userProvider.isAuthenticated || !user.features.isMessagingEnabled) {
                null
            } else {
                user.features.preferredRealtimeVersion
            } to foreground
        }
            .distinctUntilChanged()
            .flatMapLatest { (version, foreground) ->
                when (version) {
                    // With a null version, connect still runs and closes both transports.
                    null -> flowOf(MessagingConnectionType.NOT_CONNECTED)
                    // Version 1 follows the legacy handler's connection; while it is down, the
                    // refresh producer stands in.
                    RealtimeNotificationsVersion.V_1 -> legacyMessagingRealtimeNotificationsHandler.isConnected.map {
                        if (it) MessagingConnectionType.REALTIME_NOTIFICATIONS_V1 else MessagingConnectionType.RECONNECTABLE_REFRESH_PRODUCER
                    }
                    // For example, V_3 with the subscription connected gives
                    // REALTIME_NOTIFICATIONS_V3. V_3 disconnected gives
                    // RECONNECTABLE_REFRESH_PRODUCER, and V_2 connected gives
                    // REALTIME_NOTIFICATIONS_V2.
                    RealtimeNotificationsVersion.V_2, RealtimeNotificationsVersion.V_3 -> messagingSubscription.isConnected.map { connected ->
                        when {
                            !connected -> MessagingConnectionType.RECONNECTABLE_REFRESH_PRODUCER
                            version == RealtimeNotificationsVersion.V_3 -> MessagingConnectionType.REALTIME_NOTIFICATIONS_V3
                            else -> MessagingConnectionType.REALTIME_NOTIFICATIONS_V2
                        }
                    }
                    // UNDEFINED opens no transport and relies on the refresh producer. After the
                    // when, connect runs once for each new pair, while the inner flow is being
                    // built. In the background every type becomes NOT_CONNECTED, and connect
                    // closes both transports.
                    RealtimeNotificationsVersion.UNDEFINED -> flowOf(MessagingConnectionType.RECONNECTABLE_REFRESH_PRODUCER)
                }.also { connect(version, foreground) }.map { if (foreground) it else MessagingConnectionType.NOT_CONNECTED }
            }
            .distinctUntilChanged()
            .onEach(::apply)
            .launchIn(coroutineScope)
    }

    /**
     * Each transport is opened only for its own versions in the foreground and closed otherwise,
     * so no single call asks both to connect.
     */
    private fun connect(version: RealtimeNotificationsVersion?, foreground: Boolean) {
        if (version == RealtimeNotificationsVersion.V_1 && foreground) legacyMessagingRealtimeNotificationsHandler.connect()
        else legacyMessagingRealtimeNotificationsHandler.disconnect()
        if ((version == RealtimeNotificationsVersion.V_2 || version == RealtimeNotificationsVersion.V_3) && foreground) {
            messagingSubscription.connect()
        } else {
            messagingSubscription.disconnect()
        }
    }

    /**
     * Runs once for each distinct type, in order. Stopping the refresh producer first means it
     * runs only while the type is RECONNECTABLE_REFRESH_PRODUCER. For example, a switch from that
     * type to REALTIME_NOTIFICATIONS_V2 stops the periodic reloads before the listeners move to
     * the subscription.
     */
    private fun apply(type: MessagingConnectionType) {
        mConnectionType.value = type
        refreshProducer.stop()
        when (type) {
            MessagingConnectionType.REALTIME_NOTIFICATIONS_V1 ->
                conversationUpdateListener.listenEvent(legacyMessagingRealtimeNotificationsHandler.messagingEventFlow)
            MessagingConnectionType.REALTIME_NOTIFICATIONS_V2, MessagingConnectionType.REALTIME_NOTIFICATIONS_V3 -> {
                // What changed while there was no connection comes with no notification: the list is reloaded once.
                conversationUpdateListener.listenEvent(flowOf(LegacyMessagingEvent.UpdateListConversation))
                conversationUpdateListener.startListenUpdates()
                groupChatUpdateListener.startListenUpdates()
            }
            MessagingConnectionType.RECONNECTABLE_REFRESH_PRODUCER -> {
                // The same events flow goes to both listeners, so conversations and group chats
                // are reloaded from one producer.
                val events = refreshProducer.start()
                conversationUpdateListener.listenEvent(events)
                groupChatUpdateListener.listenEvent(events)
            }
            // Here the type is only recorded: the producer was already stopped above, and no
            // listener gets a new source.
            MessagingConnectionType.NOT_CONNECTED -> Unit
        }
    }
}
