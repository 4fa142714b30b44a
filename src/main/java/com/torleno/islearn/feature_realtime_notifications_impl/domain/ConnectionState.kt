/*
 * Names the four states a connection can be in, including ERROR.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.domain

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    DISABLED,
    ERROR,
}
