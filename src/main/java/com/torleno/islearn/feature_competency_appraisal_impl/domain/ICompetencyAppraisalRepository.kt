/*
 * Reads an employee's completed appraisal sessions and, for one SessionId of that employee, the
 * address of the page with the radar chart. Both calls suspend and hand back their answer wrapped
 * in ApiResult.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompetencyRadarUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

interface ICompetencyAppraisalRepository {
    suspend fun getCompletedSessions(employeeId: EmployeeId): ApiResult<List<CompletedSession>>

    suspend fun getCompetencyRadarUrl(employeeId: EmployeeId, sessionId: SessionId): ApiResult<CompetencyRadarUrl>
}
