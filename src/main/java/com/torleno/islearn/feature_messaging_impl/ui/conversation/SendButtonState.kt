/*
 * Three button states; only Send and Edit carry an enabled flag, and SendInProgress is a single
 * shared object.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

sealed class SendButtonState {
    object SendInProgress : SendButtonState()
    class Send(val isEnabled: Boolean) : SendButtonState()
    class Edit(val isEnabled: Boolean) : SendButtonState()
}
