/*
 * Scroll commands for the message list: to the last item, or to a given position.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

sealed class MessageListEvent {
    object ScrollToLast : MessageListEvent()
    class ScrollToPosition(val pos: Int) : MessageListEvent()
}
