/*
 * Commands for the message input: fill it with text, clear it, or clear it and drop focus.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

sealed class MessageTextEvent {
    class Fill(val text: String) : MessageTextEvent()
    object Clear : MessageTextEvent()
    object ClearWithRemoveFocus : MessageTextEvent()
}
