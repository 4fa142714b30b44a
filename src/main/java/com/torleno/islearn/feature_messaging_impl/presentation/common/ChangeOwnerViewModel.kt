/*
 * Backs a decision dialog that transfers chat ownership to a member through ChangeOwnerUseCase,
 * using the loading flag and event state inherited from BaseDecisionDialogViewModel. The call runs
 * in viewModelScope. An error clears loading and goes to showError, and success emits a success
 * notice and then Close.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ChangeOwnerUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangeOwnerViewModel @Inject constructor(
    private val changeOwner: ChangeOwnerUseCase
) : BaseDecisionDialogViewModel() {

    fun changeOwner(chatId: String, memberId: String) {
        // Loading is raised before launching and is cleared in every result branch before any
        // event or error is shown.
        mIsLoading.value = true
        viewModelScope.launch {
            when (val result = changeOwner.invoke(chatId, memberId)) {
                is ApiResult.Error -> {
                    mIsLoading.value = false
                    showError(result.errorType)
                }

                is ApiResult.Success -> {
                    mIsLoading.value = false
                    // The success notice is assigned before Close, so the notice event comes first
                    // and the close request follows it.
                    mEvent.value = ActionDialogEvent.ShowSetOwnerSuccess
                    mEvent.value = ActionDialogEvent.Close
                }
            }
        }
    }
}
