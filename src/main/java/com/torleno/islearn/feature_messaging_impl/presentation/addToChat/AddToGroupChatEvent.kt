/*
 * Errors the add-to-group-chat screen can show: no internet, or server.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat

sealed interface AddToGroupChatEvent {
    object ShowNoInternetError : AddToGroupChatEvent
    object ShowServerError : AddToGroupChatEvent
}
