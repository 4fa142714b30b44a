/*
 * One-off signal for the competencies screen that a request failed, with its ApiResult error type.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal

import com.torleno.islearn.coreremote.result.ApiResult

sealed interface CompetencyAppraisalEvent {
    data class ShowError(val errorType: ApiResult.ErrorType) : CompetencyAppraisalEvent
}
