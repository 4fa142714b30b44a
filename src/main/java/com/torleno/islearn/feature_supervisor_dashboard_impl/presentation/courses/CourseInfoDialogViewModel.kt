/*
 * Drives a course sheet opened from a learner's card, and exports the learner's report on the
 * course as a PDF file named after the course title. exportReport marks the state as waiting, asks
 * DownloadReportUseCase for a download flow and watches that flow until it completes or fails.
 * Each way out goes through onExportFinished, which clears the waiting flag and then sends one
 * event.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses

import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.DownloadReportUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearnerId
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A course's sheet on a learner's card; it exports the learner's report on the course into a file.
 */
class CourseInfoDialogViewModel @AssistedInject constructor(
    @Assisted state: CourseInfoState,
    private val downloadReport: DownloadReportUseCase,
) : SingleStateViewModel<CourseInfoState, CourseInfoDialogViewModel.Event>(state) {

    sealed interface Event {
        object ExportEnded : Event
        data class Error(val errorType: ApiResult.ErrorType?) : Event
    }

    fun exportReport() {
        // Ignores a second export while one runs; the flag is cleared only in onExportFinished.
        if (CurrentState.isWaitingExport) return
        modifyState { copy(isWaitingExport = true) }
        viewModelScope.launch {
            // For example, the title Safety basics gives Safety basics.pdf; the title is used
            // unchanged.
            val fileName = "${CurrentState.title}.pdf"
            // A request error ends the export with its error type, while an exception in the flow
            // or a download error state ends it with a null type.
            when (val result = downloadReport(CurrentState.id, LearnerId(CurrentState.learnerInfo.id), fileName)) {
                is ApiResult.Success -> result.data
                    .catch { onExportFinished(Event.Error(null)) }
                    .collect { downloadState ->
                        when (downloadState) {
                            is DownloadState.Complete -> onExportFinished(Event.ExportEnded)
                            is DownloadState.Error -> onExportFinished(Event.Error(null))
                            else -> Unit
                        }
                    }
                is ApiResult.Error -> onExportFinished(Event.Error(result.errorType))
            }
        }
    }

    private fun onExportFinished(event: Event) {
        modifyState { copy(isWaitingExport = false) }
        event(event)
    }
}
