/*
 * Leaves a chat behind a confirmation dialog. It shows loading while the request runs, and on an
 * error it reports a no-internet or server error. On success it tells the given executor first,
 * then closes the dialog.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LeaveChatUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class LeaveChatViewModel @Inject constructor(
    private val leaveChat: LeaveChatUseCase,
) : BaseDecisionDialogViewModel() {

    /**
     * The executor is kept only by this coroutine and is called only after a successful leave.
     */
    fun leaveChat(chatId: String, executor: ILeaveChatExecutor) {
        mIsLoading.value = true
        viewModelScope.launch {
            when (val result = leaveChat.invoke(chatId)) {
                is ApiResult.Error -> {
                    mIsLoading.value = false
                    showError(result.errorType)
                }

                is ApiResult.Success -> {
                    mIsLoading.value = false
                    // The executor hears of the success before Close is posted, so it acts while
                    // the dialog is still open.
                    executor.onLeaveChatSuccess()
                    mEvent.value = ActionDialogEvent.Close
                }
            }
        }
    }
}
