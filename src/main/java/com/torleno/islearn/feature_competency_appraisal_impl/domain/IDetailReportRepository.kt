/*
 * Fetches, in a suspending call, the address of the detailed report on one appraisal session of an
 * employee, wrapped in ApiResult.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

interface IDetailReportRepository {
    suspend fun getDetailReportUrl(employeeId: EmployeeId, sessionId: SessionId): ApiResult<AppraisalReportUrl>
}
