package com.torleno.islearn.feature_messaging_common.legacy

import kotlinx.coroutines.flow.Flow

/**
 * Realtime notifications of the first version: the conversations' channel on the realtime server
 * the portal names in the user's credentials.
 */
interface ILegacyMessagingRealtimeNotificationsHandler {

    val messagingEventFlow: Flow<LegacyMessagingEvent>

    /** True while the connection is up. */
    val isConnected: Flow<Boolean>

    fun connect()

    fun disconnect()
}
