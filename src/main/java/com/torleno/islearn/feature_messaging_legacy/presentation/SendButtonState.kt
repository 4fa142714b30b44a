package com.torleno.islearn.feature_messaging_legacy.presentation

/**
 * Send and Edit carry an enabled flag; SendInProgress carries none.
 */
sealed class SendButtonState {
    class Send(val isEnabled: Boolean) : SendButtonState()
    class Edit(val isEnabled: Boolean) : SendButtonState()
    object SendInProgress : SendButtonState()
}
