/*
 * Turns the gateway's JSON results into domain models for completed sessions, the competency radar
 * URL, the detail report URL and the session comparison URL. Each method awaits one gateway call
 * and passes a Success payload to the matching JsonDataMapper method. An Error is rebuilt with the
 * same error type, so callers never receive JSON types. The class serves three repository
 * interfaces at once and keeps no state beyond the injected gateway and mapper.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IAppraisalComparisonRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.ICompetencyAppraisalRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IDetailReportRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompetencyRadarUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

import javax.inject.Inject

internal class CompetencyAppraisalRepository @Inject constructor(
    private val gateway: CompetencyAppraisalGateway,
    private val itemsMapper: JsonDataMapper
) : ICompetencyAppraisalRepository,
    IDetailReportRepository,
    IAppraisalComparisonRepository {
    override suspend fun getCompletedSessions(
        employeeId: EmployeeId
    ): ApiResult<List<CompletedSession>> {
        // The mapper runs only on Success. An Error is passed on with its error type. The when has
        // no else branch, so a new ApiResult subtype must be handled in every method here.
        return when (val result = gateway.getCompletedSession(employeeId)) {
            is ApiResult.Success -> {
                // map converts the whole CompletedSessionResultJson, so an empty list from the
                // mapper still arrives as Success, not as an Error.
                ApiResult.Success(itemsMapper.map(result.data))
            }

            is ApiResult.Error -> ApiResult.Error(result.errorType)
        }
    }

    override suspend fun getCompetencyRadarUrl(
        employeeId: EmployeeId,
        sessionId: SessionId
    ): ApiResult<CompetencyRadarUrl> {
        // Only this method uses mapToCompetencyRadarUrl; the other URL methods produce an
        // AppraisalReportUrl.
        return when (val urlResult = gateway.getRadarUrl(employeeId, sessionId)) {
            is ApiResult.Success -> {
                ApiResult.Success(
                    itemsMapper.mapToCompetencyRadarUrl(urlResult.data)
                )
            }

            is ApiResult.Error -> ApiResult.Error(urlResult.errorType)
        }
    }

    override suspend fun getDetailReportUrl(
        employeeId: EmployeeId,
        sessionId: SessionId
    ): ApiResult<AppraisalReportUrl> {
        return when (val urlResult = gateway.getDetailsReportUrl(employeeId, sessionId)) {
            is ApiResult.Success -> {
                // The detail and comparison URLs share mapToAppraisalReportUrl, so a change to
                // that mapper affects both methods.
                ApiResult.Success(
                    itemsMapper.mapToAppraisalReportUrl(urlResult.data)
                )
            }

            is ApiResult.Error -> ApiResult.Error(urlResult.errorType)
        }
    }

    override suspend fun getAppraisalComparisonUrl(
        employeeId: EmployeeId,
        sessionId: SessionId,
        sessionIdComparing: SessionId
    ): ApiResult<AppraisalReportUrl> {
        // The arguments are passed through in order, so sessionId becomes the first session and
        // sessionIdComparing the second in the request body.
        return when (val urlResult = gateway.getAppraisalComparisonUrl(employeeId, sessionId, sessionIdComparing)) {
            is ApiResult.Success -> {
                ApiResult.Success(
                    itemsMapper.mapToAppraisalReportUrl(urlResult.data)
                )
            }

            is ApiResult.Error -> ApiResult.Error(urlResult.errorType)
        }
    }
}
