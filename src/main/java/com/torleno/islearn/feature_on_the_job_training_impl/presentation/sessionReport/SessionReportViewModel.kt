/*
 * Drives the session report screen. initArgs stores the session and checklist name, then fetches
 * the report URL. refresh repeats that fetch for the stored session, and setPageFinished marks the
 * page as loaded. Each fetch runs in viewModelScope and writes into the single state either the
 * URL with CONTENT, or an error type.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionReportUrlUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch

class SessionReportViewModel @Inject constructor(
    initialState: SessionReportState,
    private val getSessionReportUrl: GetSessionReportUrlUseCase,
    private val navigator: IOnTheJobTrainingNavigator
) : SingleStateViewModel<SessionReportState, Nothing>(initialState) {

    fun initArgs(sessionId: String, checklistName: String) {
        // The session id is stored before the fetch starts, so refresh can reuse it even if this
        // first fetch fails.
        modifyState { it.copy(sessionId = SessionId(sessionId), checklistName = checklistName) }
        getReportUrl(sessionId = SessionId(sessionId))
    }

    fun setPageFinished() {
        modifyState { it.copy(isPageLoaded = true) }
    }

    fun refresh() {
        // Before initArgs has run there is no session id, so refresh does nothing.
        val sessionId = CurrentState.sessionId ?: return
        getReportUrl(sessionId = sessionId)
    }

    fun back() = navigator.back()

    private fun getReportUrl(sessionId: SessionId) {
        viewModelScope.launch {
            when (val result = getSessionReportUrl(sessionId = sessionId)) {
                is ApiResult.Success -> modifyState {
                    it.copy(
                        url = result.data,
                        type = SessionReportState.Type.CONTENT
                    )
                }

                is ApiResult.Error -> modifyState {
                    // Only NoInternet maps to NO_INTERNET; every other error type becomes
                    // SERVER_ERROR. url is not touched, so a failed refresh keeps any URL from an
                    // earlier success.
                    it.copy(
                        type = if (result.errorType == ApiResult.ErrorType.NoInternet)
                            SessionReportState.Type.NO_INTERNET
                        else
                            SessionReportState.Type.SERVER_ERROR
                    )
                }
            }
        }
    }
}
