/*
 * Turns each screen action into state results and one-off events for the password change flow. The
 * normal path confirms the current password on Next, loads the portal's rules, opens the creation
 * step and saves with changePassword. A reset link starts at the creation step, loads rules by the
 * link's base URL and saves with resetPassword. The confirm, change and reset calls run between
 * SetLoading(true) and SetLoading(false), and the guards read that flag to drop repeated presses.
 * The new password's conditions are recomputed whenever it or the rules change.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_password_change_impl.domain.ChangePasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.ConfirmPasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ChangePasswordUseCase
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ConfirmPasswordUseCase
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsUseCase
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsWithoutAuthUseCase
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ValidatePasswordUseCase
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState.Screen
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import javax.inject.Inject

class PasswordChangeExecutor @Inject constructor(
    private val confirmPassword: ConfirmPasswordUseCase,
    private val getRequirements: GetRequirementsUseCase,
    private val getRequirementsWithoutAuth: GetRequirementsWithoutAuthUseCase,
    private val changePassword: ChangePasswordUseCase,
    private val resetPassword: IResetPasswordUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val navigator: IPasswordChangeNavigator,
) : Executor<PasswordChangeAction, PasswordChangeState, PasswordChangeResult, PasswordChangeEvent>() {

    /**
     * Guards read a getState() snapshot. init and onNext also keep getState itself, because
     * setRequirements rereads the new password after the rules request returns, and by then the
     * user may have typed.
     */
    override suspend fun execute(action: PasswordChangeAction, getState: () -> PasswordChangeState) {
        // Init without reset data does nothing, leaving whatever screen the initial state set.
        when (action) {
            is PasswordChangeAction.Init -> action.resetPasswordData?.let { init(it, getState) }
            is PasswordChangeAction.OnCurrentPasswordChanged -> reduce(PasswordChangeResult.SetCurrentPassword(action.password))
            PasswordChangeAction.OnNext -> onNext(getState(), getState)
            is PasswordChangeAction.OnNewPasswordChanged -> onNewPassword(action.password, getState())
            is PasswordChangeAction.OnRepeatedPasswordChanged ->
                reduce(PasswordChangeResult.Creation.SetRepeatedPassword(action.password))
            PasswordChangeAction.OnSave -> onSave(getState())
            PasswordChangeAction.OnBack -> onBack(getState())
        }
    }

    /**
     * A reset link skips the current password: the user has forgotten it.
     */
    private suspend fun init(data: ResetPasswordData, getState: () -> PasswordChangeState) {
        reduce(PasswordChangeResult.SetResetPasswordData(data))
        reduce(PasswordChangeResult.SetScreen(Screen.PASSWORD_CREATION))
        // The creation step is shown before the rules arrive, and this request runs without the
        // loading flag. Until the rules arrive, Save stays disabled and no rule rows show.
        setRequirements(getRequirementsWithoutAuth(data.baseUrl), getState)
    }

    /**
     * A password typed before the rules came is checked against them once they come.
     */
    private fun setRequirements(requirements: PasswordRequirements, getState: () -> PasswordChangeState) {
        reduce(PasswordChangeResult.Creation.SetRequirements(requirements))
        val password = getState().passwordCreationState.newPassword
        // An empty field keeps its current conditions, which are empty on first load, so rule rows
        // stay hidden until the new password is edited.
        if (password.isNotEmpty()) {
            reduce(PasswordChangeResult.Creation.SetNewPassword(password, validatePassword(password, requirements)))
        }
    }

    private suspend fun onNext(state: PasswordChangeState, getState: () -> PasswordChangeState) {
        if (state.isLoading || !state.currentPasswordState.isNextEnabled) return
        reduce(PasswordChangeResult.SetLoading(true))
        when (confirmPassword(state.currentPassword)) {
            ConfirmPasswordResult.SUCCESS -> {
                // Rules load before the screen switches, and loading stays on across both
                // requests, so Next cannot fire twice.
                setRequirements(getRequirements(), getState)
                reduce(PasswordChangeResult.SetScreen(Screen.PASSWORD_CREATION))
            }
            // The field error stays until the current password is edited; SetCurrentPassword
            // clears it.
            ConfirmPasswordResult.INVALID_PASSWORD ->
                reduce(PasswordChangeResult.SetCurrentPasswordError(FieldError.INCORRECT_CURRENT_PASSWORD))
            ConfirmPasswordResult.NO_INTERNET -> event(PasswordChangeEvent.ShowError(DomainError.NO_INTERNET))
            ConfirmPasswordResult.UNKNOWN -> event(PasswordChangeEvent.ShowError(DomainError.UNKNOWN_ERROR))
        }
        reduce(PasswordChangeResult.SetLoading(false))
    }

    private fun onNewPassword(password: String, state: PasswordChangeState) {
        // Without rules the list is empty and Save stays off. With minLength 8 and a digit
        // required, "abc1" gives MIN_LENGTH FAILED and DIGIT VALID, so Save stays off.
        val conditions = state.passwordCreationState.requirements?.let { validatePassword(password, it) }.orEmpty()
        reduce(PasswordChangeResult.Creation.SetNewPassword(password, conditions))
    }

    private suspend fun onSave(state: PasswordChangeState) {
        val creation = state.passwordCreationState
        // No save while loading, or while a field is empty, the rules are missing or any condition
        // is not VALID.
        if (state.isLoading || !creation.isSaveEnabled) return
        // Equality is checked only here, not while typing. "Abc12345" against "Abc1234" sets
        // PASSWORDS_NOT_EQUAL under the repeated field, and editing either field clears it.
        if (creation.newPassword != creation.repeatedPassword) {
            reduce(PasswordChangeResult.Creation.SetError(FieldError.PASSWORDS_NOT_EQUAL))
            return
        }
        reduce(PasswordChangeResult.SetLoading(true))
        val resetData = state.resetPasswordData
        // A reset link changes the password without the current one. A null error means success
        // and opens the main menu without the PasswordChanged toast.
        if (resetData != null) {
            when (val error = resetPassword(resetData, creation.newPassword)) {
                null -> navigator.openMainMenu()
                else -> event(PasswordChangeEvent.ShowError(error))
            }
        } else {
            onChangeResult(changePassword(state.currentPassword, creation.newPassword))
        }
        reduce(PasswordChangeResult.SetLoading(false))
    }

    private fun onChangeResult(result: ChangePasswordResult) = when (result) {
        ChangePasswordResult.SUCCESS -> {
            event(PasswordChangeEvent.PasswordChanged)
            navigator.back()
        }
        // Every local condition was VALID, yet the server refused the password; the error shows
        // under the new password field.
        ChangePasswordResult.NOT_STRONG_PASSWORD -> reduce(PasswordChangeResult.Creation.SetError(FieldError.UNRELIABLE_PASSWORD))
        // The current password was changed elsewhere meanwhile: it is asked for again.
        ChangePasswordResult.INVALID_OLD_PASSWORD -> {
            // The typed new and repeated passwords stay in state, so they reappear, and are
            // checked again, after the next successful Next.
            reduce(PasswordChangeResult.SetScreen(Screen.CURRENT_PASSWORD))
            reduce(PasswordChangeResult.SetCurrentPasswordError(FieldError.INCORRECT_CURRENT_PASSWORD))
        }
        ChangePasswordResult.NO_INTERNET -> event(PasswordChangeEvent.ShowError(DomainError.NO_INTERNET))
        ChangePasswordResult.UNKNOWN -> event(PasswordChangeEvent.ShowError(DomainError.UNKNOWN_ERROR))
    }

    /**
     * Back from the new password returns to the current one, unless a reset link opened the screen.
     */
    private fun onBack(state: PasswordChangeState) {
        if (state.screen == Screen.PASSWORD_CREATION && state.resetPasswordData == null) {
            reduce(PasswordChangeResult.SetScreen(Screen.CURRENT_PASSWORD))
        } else {
            navigator.back()
        }
    }
}
