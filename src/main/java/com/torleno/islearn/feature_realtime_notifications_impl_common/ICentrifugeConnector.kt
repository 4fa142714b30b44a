package com.torleno.islearn.feature_realtime_notifications_impl_common

import kotlinx.coroutines.flow.SharedFlow

/**
 * A connection to the realtime (Centrifuge) server in one version of its protocol. [connect] opens it
 * with the connection token and subscribes to [CentrifugeSettings.channels]; a private channel's
 * subscription token is asked of [CentrifugeSettings.getSubscriptionToken]. What happens comes out
 * of [events].
 */
interface ICentrifugeConnector {

    val events: SharedFlow<CentrifugeEvent>

    fun connect(settings: CentrifugeSettings)

    fun disconnect()
}

class CentrifugeSettings(
    val url: String,
    val token: String,
    val channels: List<String>,
    val getSubscriptionToken: suspend (channel: String) -> String?,
)

sealed interface CentrifugeEvent {
    object Connected : CentrifugeEvent

    data class Disconnected(val reason: String) : CentrifugeEvent

    data class Subscribed(val channel: String) : CentrifugeEvent

    data class Error(val message: String) : CentrifugeEvent

    /** A publication on [channel]; [data] is its JSON text. */
    data class Publication(val channel: String, val data: String) : CentrifugeEvent
}
