/*
 * Serves as the shared base for report view models. A subclass supplies fetchImpl, and the base
 * maps its ApiResult into AppraisalReportState and turns file download progress into one-shot
 * events. Call initArgs first: it writes the ids into state before it starts the fetch.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation

import androidx.lifecycle.viewModelScope

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportEvent.DownloadComplete
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportEvent.DownloadError

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class AppraisalReportViewModel(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val navigator: IBaseBackNavigator,
    initialState: AppraisalReportState
) : SingleStateViewModel<AppraisalReportState, AppraisalReportEvent>(initialState) {

    abstract suspend fun fetchImpl(): ApiResult<AppraisalReportUrl>

    fun initArgs(employeeId: EmployeeId, sessionId: SessionId, sessionIdComparing: SessionId? = null) {
        modifyState { copy(sessionId = sessionId, employeeId = employeeId) }
        // A null comparing id leaves any earlier sessionIdComparing unchanged rather than clearing
        // it.
        sessionIdComparing?.let { comparing ->
            modifyState { copy(sessionIdComparing = comparing) }
        }
        fetch()
    }

    fun fetch() {
        // Every call launches a new coroutine, so a retry works by calling fetch again. The state
        // type is not reset to INIT, so the previous error type stays until the new result
        // arrives.
        viewModelScope.launch {
            handleResult(fetchImpl())
        }
    }

    fun back() {
        navigator.back()
    }

    /**
     * Each call collects a new flow in viewModelScope, which stops when the view model is cleared.
     * Only Complete and Error reach the UI as events.
     */
    fun downloadFile(downloadUrl: String) {
        downloadFileUseCase(downloadUrl)
            .onEach(::handleDownloadEvents)
            .launchIn(viewModelScope)
    }

    private fun handleDownloadEvents(downloadEvent: DownloadState) = when (downloadEvent) {
        is DownloadState.InProgress -> Unit
        is DownloadState.Started -> Unit
        is DownloadState.Complete -> event { DownloadComplete }
        is DownloadState.Error -> event { DownloadError(downloadEvent.errorType) }
    }

    private fun handleResult(result: ApiResult<AppraisalReportUrl>) {
        when (result) {
            is ApiResult.Success -> {
                // Only a success changes the URL. An error leaves the last loaded URL in state.
                modifyState {
                    copy(
                        appraisalReportUrl = result.data,
                        type = AppraisalReportState.Type.CONTENT
                    )
                }
            }
            is ApiResult.Error -> handleErrorResult(result)
        }
    }

    private fun handleErrorResult(error: ApiResult.Error<*>) {
        // NoInternet is the only error type that maps to NO_INTERNET. Every other error type
        // becomes SERVER_ERROR.
        val type = when (error.errorType) {
            ApiResult.ErrorType.NoInternet -> AppraisalReportState.Type.NO_INTERNET
            else -> AppraisalReportState.Type.SERVER_ERROR
        }

        modifyState { copy(type = type) }
    }
}
