/*
 * Overrides fetchImpl of AppraisalReportViewModel to request the report URL that compares the
 * state's current session with a second session.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IAppraisalComparisonRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportViewModel
import javax.inject.Inject

internal class AppraisalComparisonViewModel @Inject constructor(
    downloadFileUseCase: DownloadFileUseCase,
    navigator: IBaseNavigator,
    private val appraisalComparisonRepository: IAppraisalComparisonRepository,
    initialState: AppraisalReportState
) : AppraisalReportViewModel(downloadFileUseCase, navigator, initialState) {

    override suspend fun fetchImpl(): ApiResult<AppraisalReportUrl> {
        // With no second session id there is nothing to compare, so the non-local return inside
        // the inline lambda exits fetchImpl with a ServerError result instead of throwing.
        return requireNotNull(CurrentState.sessionIdComparing) { return ApiResult.Error(ApiResult.ErrorType.ServerError) }
            .let {
                // Passes employee, current session and comparing session to the repository in that
                // order and returns its result unchanged.
                appraisalComparisonRepository.getAppraisalComparisonUrl(
                    CurrentState.employeeId,
                    CurrentState.sessionId,
                    it
                )
            }
    }
}
