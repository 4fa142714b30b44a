/*
 * Runs the form screen on a single state. On creation it copies the greetings and about text from
 * the form the feature handler last loaded, then follows the user flow for name and avatar. Edits
 * to the text hide the warning. send trims the text and warns when it is blank; otherwise it moves
 * the state to SENDING and then to SENT, or back to FORM with the error sent as an event. close
 * asks the handler to hide the form.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileFormDraft
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.SendProfileFormUseCase
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The new employee's form: colleagues' greetings, the avatar (the user's, changed over the form) and
 * what the employee tells about themselves, sent to the portal.
 */
class ProfileFormViewModel @Inject constructor(
    state: ProfileFormState,
    userProvider: IUserProvider,
    private val featureHandler: NewEmployeesProfileFormFeatureHandler,
    private val sendProfileForm: SendProfileFormUseCase,
) : SingleStateViewModel<ProfileFormState, ApiResult.ErrorType>(state) {

    init {
        val form = featureHandler.form
        // With no loaded form, both fields fall back to empty. The user flow's later updates touch
        // only name and avatar, so they never overwrite these fields.
        modifyState { copy(greetings = form?.greetings.orEmpty(), about = form?.about.orEmpty()) }
        userProvider.userFlow
            .onEach { user -> modifyState { copy(name = user.name, avatarUrl = user.avatarUrl) } }
            .launchIn(viewModelScope)
    }

    fun onAboutChanged(about: String) {
        // Text equal to the current one changes nothing, so the warning stays shown; any other
        // text, even blank text, hides it.
        if (about != CurrentState.about) {
            modifyState { copy(about = about, isAboutWarningShown = false) }
        }
    }

    /**
     * A blank text is not sent: the form asks for it. A failure is told as an event.
     */
    fun send() {
        // Only the trimmed text is checked and sent, so text made only of spaces counts as blank
        // and surrounding spaces are dropped.
        val about = CurrentState.about.trim()
        if (about.isEmpty()) {
            modifyState { copy(isAboutWarningShown = true) }
            return
        }
        modifyState { copy(type = ProfileFormState.Type.SENDING) }
        viewModelScope.launch {
            when (val result = sendProfileForm(ProfileFormDraft(about))) {
                is ApiResult.Success -> modifyState { copy(type = ProfileFormState.Type.SENT) }
                is ApiResult.Error -> {
                    // Going back to FORM keeps the typed text, so the user can send it again after
                    // the error event.
                    modifyState { copy(type = ProfileFormState.Type.FORM) }
                    event(result.errorType)
                }
            }
        }
    }

    fun close() {
        viewModelScope.launch { featureHandler.hide() }
    }
}
