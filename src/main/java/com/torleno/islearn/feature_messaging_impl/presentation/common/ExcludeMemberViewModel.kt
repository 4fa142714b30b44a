/*
 * Removes one member from a chat behind a confirmation dialog. It shows loading while the request
 * runs, then reports the error type, or reports success and closes the dialog.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ExcludeMemberUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExcludeMemberViewModel @Inject constructor(
    private val excludeMember: ExcludeMemberUseCase,
) : BaseDecisionDialogViewModel() {

    /**
     * Loading is set before the coroutine starts, so the dialog shows loading at once. Both result
     * branches clear it before they report anything.
     */
    fun excludeMember(chatId: String, memberId: String) {
        mIsLoading.value = true
        viewModelScope.launch {
            when (val result = excludeMember.invoke(chatId, memberId)) {
                is ApiResult.Error -> {
                    mIsLoading.value = false
                    showError(result.errorType)
                }

                is ApiResult.Success -> {
                    mIsLoading.value = false
                    // The two values are set back to back: active observers get both, in order,
                    // while an observer that becomes active later sees only Close.
                    mEvent.value = ActionDialogEvent.ShowMemberExcludeSuccess
                    mEvent.value = ActionDialogEvent.Close
                }
            }
        }
    }
}
