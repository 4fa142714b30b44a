package com.torleno.islearn.feature_realtime_notifications_impl.domain

/**
 * A channel of the realtime server; a private one ("$" first) needs a subscription token.
 */
@JvmInline
value class CentrifugeChannel(val name: String) {
    val isPrivate: Boolean
        get() = name.startsWith("$")
}
