package com.torleno.islearn.feature_messaging_impl.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.coreremote.result.ApiResult

/**
 * A dialog that asks to confirm an action on a chat: whether the action runs, and what came of it.
 */
abstract class BaseDecisionDialogViewModel : ViewModel() {

    protected val mIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = mIsLoading

    protected val mEvent = MutableLiveData<ActionDialogEvent>()
    val event: LiveData<ActionDialogEvent> get() = mEvent

    protected fun showError(errorType: ApiResult.ErrorType) {
        mEvent.value = if (errorType == ApiResult.ErrorType.NoInternet) ActionDialogEvent.ShowNoInternetError
        else ActionDialogEvent.ShowServerError
    }
}
