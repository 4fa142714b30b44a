/*
 * Supplies the detail report's URL to the shared appraisal report screen logic. The base view
 * model is built with the download use case, the navigator and the initial state, and it calls
 * fetchImpl. fetchImpl asks the repository for the URL using the employee and session ids held in
 * the current state.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IDetailReportRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportViewModel
import javax.inject.Inject

class DetailReportViewModel @Inject constructor(
    downloadFileUseCase: DownloadFileUseCase,
    navigator: IBaseNavigator,
    private val detailReportRepository: IDetailReportRepository,
    initialState: AppraisalReportState,
) : AppraisalReportViewModel(
    downloadFileUseCase,
    navigator,
    initialState,
) {

    /**
     * Reads both ids when the call is made, so the request uses whatever the current state holds
     * at that moment.
     */
    override suspend fun fetchImpl(): ApiResult<AppraisalReportUrl> {
        return detailReportRepository.getDetailReportUrl(
            employeeId = CurrentState.employeeId,
            sessionId = CurrentState.sessionId,
        )
    }
}
