/*
 * Callback-based contract for a real-time messaging connection: connect with credentials,
 * subscribe to named channels and register a handler for incoming messages. Outcomes arrive
 * through the passed callbacks rather than return values.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingSubscription

import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials

interface IRealTimeMessagingSubscriptionGateway {

    /**
     * Connects to the real-time service with the given credentials.
     */
    fun connect(
        credentials: RealTimeServiceCredentials,
        onConnectResult: (ConnectionResult) -> Unit
    )

    fun disconnect()

    fun subscribe(
        channel: String,
        onSubscribedResult: (SubscriptionChannelResult) -> Unit
    )

    fun setMessageCallback(
        onMessageReceived: (RealTimeMessage) -> Unit
    )
}
