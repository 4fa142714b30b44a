package com.torleno.islearn.feature_account_impl.ui.view

/**
 * The "send the code again" link of a code screen.
 */
sealed interface RepeatViewState {
    object Hidden : RepeatViewState
    object Wait : RepeatViewState
    data class RemainingSeconds(val seconds: Long) : RepeatViewState
    object CanRepeat : RepeatViewState
}
