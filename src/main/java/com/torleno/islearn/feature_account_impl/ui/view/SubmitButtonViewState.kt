package com.torleno.islearn.feature_account_impl.ui.view

/**
 * The submit button of a code screen: ready, busy with a request, or locked until a whole code is typed.
 */
sealed interface SubmitButtonViewState {
    object Available : SubmitButtonViewState
    object Wait : SubmitButtonViewState
    object Locked : SubmitButtonViewState
}
