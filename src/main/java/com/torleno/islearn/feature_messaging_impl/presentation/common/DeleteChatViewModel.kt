/*
 * Backs a decision dialog that deletes a chat through DeleteChatUseCase. deleteChat raises the
 * inherited loading flag and runs the use case in viewModelScope. On success it first calls the
 * caller-supplied IDeleteChatExecutor, then emits the success notice and Close. On error it clears
 * loading and passes the error type to showError.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteChatUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeleteChatViewModel @Inject constructor(
    private val deleteChat: DeleteChatUseCase
) : BaseDecisionDialogViewModel() {

    /**
     * The executor is called only on success, and its callback runs before the dialog's success
     * and Close events are emitted.
     */
    fun deleteChat(chatId: String, executor: IDeleteChatExecutor) {
        mIsLoading.value = true
        viewModelScope.launch {
            when (val result = deleteChat.invoke(chatId)) {
                is ApiResult.Error -> {
                    mIsLoading.value = false
                    showError(result.errorType)
                }

                is ApiResult.Success -> {
                    mIsLoading.value = false
                    executor.onDeleteChatSuccess()
                    mEvent.value = ActionDialogEvent.ShowDeleteChatSuccess
                    mEvent.value = ActionDialogEvent.Close
                }
            }

        }
    }
}
