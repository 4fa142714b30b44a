/*
 * Outcome of a real-time connect attempt, with an optional disconnect reason.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

sealed class ConnectionResult {
    object OnConnected : ConnectionResult()
    class OnDisconnected(val reason: String? = null) : ConnectionResult()
}
