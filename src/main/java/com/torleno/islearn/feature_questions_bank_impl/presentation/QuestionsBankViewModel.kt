/*
 * Holds the questions bank screen's state as LiveData. It starts in Loading and asks the gateway
 * for the page address when created and on every later call to load. It then ends in Page, with
 * the address, or in Error.
 */
package com.torleno.islearn.feature_questions_bank_impl.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_questions_bank_impl.gateway.QuestionsBankGateway
import kotlinx.coroutines.launch

/**
 * Gets the page's address once; the screen shows it, or why it could not.
 */
class QuestionsBankViewModel(private val gateway: QuestionsBankGateway) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data class Page(val url: String) : State
        data class Error(val isNoInternet: Boolean) : State
    }

    private val mState = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = mState

    init {
        load()
    }

    fun load() {
        // Set before launching so that a retry shows the spinner again.
        mState.value = State.Loading
        viewModelScope.launch {
            // Any error other than NoInternet, such as a server failure, becomes Error(false).
            mState.value = when (val result = gateway.getUrl()) {
                is ApiResult.Success -> State.Page(result.data)
                is ApiResult.Error -> State.Error(result.errorType == ApiResult.ErrorType.NoInternet)
            }
        }
    }
}
