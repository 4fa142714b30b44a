/*
 * One-off scroll commands for the message list, to the end or to one position.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

sealed class MessageListEvent {
    object ScrollToLast : MessageListEvent()
    class ScrollToPosition(val pos: Int) : MessageListEvent()
}
