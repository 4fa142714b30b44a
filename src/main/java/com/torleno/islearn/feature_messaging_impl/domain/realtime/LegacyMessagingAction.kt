/*
 * Three stateless commands for the legacy messaging connection: connect, disconnect, disable.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

sealed class LegacyMessagingAction {
    object Connect : LegacyMessagingAction()
    object Disconnect : LegacyMessagingAction()
    object Disable : LegacyMessagingAction()
}
