/*
 * Names the three actions a connection can be asked to perform.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.domain

enum class ConnectionAction {
    CONNECT,
    DISCONNECT,
    DISABLE,
}
