/*
 * Fetches, in a suspending call, the address of the report that compares two appraisal sessions of
 * one employee; the caller gets it wrapped in ApiResult, whose error types tell failures apart.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

interface IAppraisalComparisonRepository {
    suspend fun getAppraisalComparisonUrl(
        employeeId: EmployeeId,
        sessionId: SessionId,
        sessionIdComparing: SessionId,
    ): ApiResult<AppraisalReportUrl>
}
