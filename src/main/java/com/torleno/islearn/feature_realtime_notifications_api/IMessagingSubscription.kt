package com.torleno.islearn.feature_realtime_notifications_api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's messaging channels on the realtime server. While it is connected (between
 * [connect] and [disconnect], with the app in the foreground), every event pushed on them comes out
 * of [messagingNotificationFlow].
 */
interface IMessagingSubscription {

    val messagingNotificationFlow: Flow<MessagingNotification>

    /** True while the connection to the realtime server is up; false after a failure or disconnect. */
    val isConnected: StateFlow<Boolean>

    fun connect()

    fun disconnect()
}
