/*
 * Holds the view state of the phone code confirmation screen, and default() gives its starting
 * values.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.phone

import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState

data class PhoneCodeConfirmationState(
  val repeatViewState: RepeatViewState,
  val submitButtonViewState: SubmitButtonViewState,
  val inputViewState: Boolean,
  val errorViewState: String
) {

  companion object {
    /**
     * The screen starts with the repeat view hidden, submit locked, input enabled and an empty
     * error text.
     */
    fun default() = PhoneCodeConfirmationState(
      RepeatViewState.Hidden,
      SubmitButtonViewState.Locked,
      true,
      ""
    )
  }

}
