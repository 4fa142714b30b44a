/*
 * Commands for the input text: clear it, clear it and drop focus, or fill it with text.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

sealed class MessageTextEvent {
    object Clear : MessageTextEvent()
    object ClearWithRemoveFocus : MessageTextEvent()
    class Fill(val text: String) : MessageTextEvent()
}
