/*
 * Which of three displays the message list shows: loading, empty or messages.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

enum class MessageListViewState {
    PRE_LOADING,
    EMPTY,
    MESSAGES
}
