/*
 * Backs a decision dialog that deletes one message through DeleteMessageUseCase, with the same
 * loading, error and Close handling as the other dialog view models here. Unlike chat deletion and
 * owner change, success emits no success notice, only Close.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeleteMessageViewModel @Inject constructor(
    private val deleteMessage: DeleteMessageUseCase
) : BaseDecisionDialogViewModel() {

    /**
     * Loading stays true until the use case returns, and both branches reset it before the error
     * or the Close event.
     */
    fun deleteMessage(chatId: String, messageId: String) {
        mIsLoading.value = true
        viewModelScope.launch {
            when (val result = deleteMessage.invoke(chatId, messageId)) {
                is ApiResult.Error -> {
                    mIsLoading.value = false
                    showError(result.errorType)
                }

                is ApiResult.Success -> {
                    mIsLoading.value = false
                    mEvent.value = ActionDialogEvent.Close
                }
            }
        }
    }
}
