/*
 * Holds whether the new-employees feature is on and the state of its profile form.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class NewEmployeesSettings(
    val isEnabled: Boolean,
    val profileFormStatus: FormStatus
) {
    enum class FormStatus { DISABLED, FILLED, UNFILLED }
}
