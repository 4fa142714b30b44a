/*
 * Three fixed states for messaging, each a singleton object.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingUpdater

sealed class MessagingState {
    object Connected : MessagingState()
    object Disconnected : MessagingState()
    object Disabled : MessagingState()
}
