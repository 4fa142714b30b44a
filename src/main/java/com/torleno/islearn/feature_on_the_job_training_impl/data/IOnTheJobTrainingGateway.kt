/*
 * Declares the suspend calls the on-the-job training feature makes for session lists, counts,
 * details, finished sessions, deletion and URLs. Most return the shared ApiResult. Session info
 * and the view URL return GetSessionResult and GetSessionUrlResult instead, so callers can tell a
 * missing session or a blocked employee apart from other failures.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.UrlResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.FinishedSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.SessionInfoResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionList.SessionListResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId

internal interface IOnTheJobTrainingGateway {

    /**
     * Finished sessions are looked up by a checklist and employee pair, not by session id; the
     * response type is the one DataMapper.mapToSessions maps.
     */
    suspend fun getFinishedSessions(
        checklistId: ChecklistId,
        employeeId: EmployeeId
    ): ApiResult<FinishedSessionsResponseJson>

    suspend fun getSessionInfo(sessionId: SessionId): GetSessionResult<SessionInfoResponseJson>

    suspend fun deleteSession(sessionId: SessionId): ApiResult<Unit>

    suspend fun getSessionList(): ApiResult<SessionListResponseJson>

    suspend fun getSessionsCount(): ApiResult<Int>

    suspend fun getSessionViewUrl(sessionId: SessionId): GetSessionUrlResult<UrlResponseJson>

    suspend fun getSessionReportUrl(sessionId: SessionId): ApiResult<UrlResponseJson>

    suspend fun getOnboardingUrl(): ApiResult<UrlResponseJson>
}
