/*
 * State of the current-password step: whether Next is enabled and any field error; default()
 * starts disabled with no error.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

data class CurrentPasswordState(
    val isNextEnabled: Boolean,
    val fieldError: FieldError?,
) {
    companion object {
        fun default() = CurrentPasswordState(
            isNextEnabled = false,
            fieldError = null,
        )
    }
}
