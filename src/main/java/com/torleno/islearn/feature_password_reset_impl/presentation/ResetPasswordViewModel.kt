/*
 * Drives the password reset screen: it stores the account URL, tracks the typed email, validates
 * it on next and then requests a reset link. Lasting changes go through modifyState copies of
 * ResetPasswordState, while one-off actions such as keyboard, back and error notices are sent with
 * event. onNext returns without effect while the account URL or email in state is null, so these
 * are normally set first through initArgs and onEmailChanged. A request sets loading, launches in
 * viewModelScope, maps each result to a state change or an event, and then clears loading.
 */
package com.torleno.islearn.feature_password_reset_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_password_reset_impl.domain.RequestResetLinkResult
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.RequestPasswordResetLinkUseCase
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.ValidateEmailUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ResetPasswordViewModel @Inject constructor(
    initialState: ResetPasswordState,
    private val requestPasswordResetLink: RequestPasswordResetLinkUseCase,
    private val validateEmail: ValidateEmailUseCase
) : SingleStateViewModel<ResetPasswordState, ResetPasswordEvent>(initialState) {

    init {
        event {
            ResetPasswordEvent.ShowKeyboard
        }
    }

    fun initArgs(accountUrl: String?) {
        modifyState { state ->
            state.copy(accountUrl = accountUrl)
        }
    }

    fun onBack() {
        event {
            ResetPasswordEvent.Back
        }
    }

    /**
     * Any non-blank input enables send, and the email is stored trimmed; blank input also clears
     * any shown error, e.g. "  " gives email "" with send disabled.
     */
    fun onEmailChanged(email: String) {
        val isSendEnabled = email.isNotBlank()
        modifyState { state ->
            state.copy(
                email = email.trim(),
                isSendEnabled = isSendEnabled,
                emailError = if (isSendEnabled) state.emailError else null
            )
        }
    }

    fun onNext() {
        val url = state.value?.accountUrl ?: return
        val email = state.value?.email ?: return
        // An invalid email only flags the field, and no request is made.
        if (!validateEmail(email)) {
            modifyState { state ->
                state.copy(emailError = ResetPasswordState.EmailError.INVALID_EMAIL)
            }
        } else {
            requestPasswordResetLink(email, url)
        }
    }

    private fun requestPasswordResetLink(email: String, accountUrl: String) {
        event {
            ResetPasswordEvent.HideKeyboard
        }

        modifyState { state ->
            state.copy(isLoading = true, emailError = null)
        }
        viewModelScope.launch {
            // Calls the use case property, not this function
            when (requestPasswordResetLink.invoke(email, accountUrl)) {
                RequestResetLinkResult.Success -> modifyState { state ->
                    state.copy(type = ResetPasswordState.ScreenType.INSTRUCTIONS_SENT)
                }

                RequestResetLinkResult.Error.NoInternet -> modifyState { state ->
                    state.copy(emailError = ResetPasswordState.EmailError.NO_INTERNET)
                }

                RequestResetLinkResult.Error.EmailNotFound -> event {
                    ResetPasswordEvent.ShowEmailNotFoundError(email)
                }

                RequestResetLinkResult.Error.Unknown -> event {
                    ResetPasswordEvent.ShowUnknownError
                }
            }
            // Runs after every result branch, including the error ones, so loading ends once the
            // call returns.
            modifyState { state ->
                state.copy(isLoading = false)
            }
        }
    }
}
