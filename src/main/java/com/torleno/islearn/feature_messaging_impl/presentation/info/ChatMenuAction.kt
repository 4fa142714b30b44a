/*
 * Fixed set of menu choices that act on a whole chat.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

enum class ChatMenuAction {
    INFO,
    ADD_MEMBERS,
    LEAVE_CHAT,
    DELETE
}
