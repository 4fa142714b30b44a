package com.torleno.islearn.feature_messaging_legacy.presentation

/**
 * The send button: sending a new message, or saving the edit of the user's message; each has its
 * in-progress state, which keeps its mode.
 */
sealed class SendButtonState {
    open class Send(val isEnabled: Boolean) : SendButtonState() {
        object SendInProgress : Send(false)
    }

    open class Edit(val isDraftValidForUpdate: Boolean) : SendButtonState() {
        object EditInProgress : Edit(false)
    }
}
