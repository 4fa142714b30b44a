/*
 * Holds the two-factor code confirmation screen's view state as one immutable snapshot. default()
 * gives the starting state: repeat hidden, submit locked, input flag true and an empty error
 * string.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.twoFactor

import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState

data class TwoFactorCodeConfirmationState(
    val repeatViewState: RepeatViewState,
    val submitButtonViewState: SubmitButtonViewState,
    val inputViewState: Boolean,
    val errorViewState: String
) {
    companion object {
        fun default() = TwoFactorCodeConfirmationState(
            RepeatViewState.Hidden,
            SubmitButtonViewState.Locked,
            true,
            ""
        )
    }
}
