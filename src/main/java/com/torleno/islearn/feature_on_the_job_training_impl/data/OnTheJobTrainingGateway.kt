/*
 * Sends the on-the-job training HTTP requests, all under one path prefix, through a single
 * RequestWrapper built from network state, analytics, user and coroutine context. Most calls
 * return the wrapper's ApiResult as it is. Session info, the session view address and the reviewer
 * check turn error types into their own results. Delete, edit and the reviewer check drop the
 * response body, and the count call keeps only its number. Session drafts are turned into JSON by
 * the DataMapper before they are posted.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.UrlResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.ChecklistsResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.CreatedSessionJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.EmployeesResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.ReviewersResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.FinishedSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.SessionInfoResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionList.SessionListResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionDraft
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import javax.inject.Inject
import org.json.JSONObject

/**
 * The portal's on-the-job training: the user's sessions, a session with its checklist, the
 * employee's finished sessions, the addresses of a session's page, its report and the onboarding
 * video, and what creating a session offers (employees, observers, checklists).
 */
internal class OnTheJobTrainingGateway @Inject constructor(
    networkStateProvider: INetworkStateProvider,
    coroutineContextProvider: CoroutineContextProvider,
    userProvider: IUserProvider,
    analyticsLogger: IAnalyticsLogger,
    private val dataMapper: DataMapper,
) : IOnTheJobTrainingGateway {

    /**
     * Calls pass either just the request or a mapping function first, whose result becomes the
     * success value, as in getSessionsCount.
     */
    private val request = RequestWrapper(networkStateProvider, analyticsLogger, userProvider, coroutineContextProvider)

    override suspend fun getFinishedSessions(
        checklistId: ChecklistId,
        employeeId: EmployeeId,
    ): ApiResult<FinishedSessionsResponseJson> = request {
        // Both ids go as request parameters, checklist_id and employee_id, with their raw values.
        HttpRequest.get<FinishedSessionsResponseJson>(
            path = "$PATH/sessions/finished",
            parameters = mapOf("checklist_id" to checklistId.value, "employee_id" to employeeId.value),
        )
    }

    override suspend fun getSessionInfo(sessionId: SessionId): GetSessionResult<SessionInfoResponseJson> =
        when (val result = request { HttpRequest.get<SessionInfoResponseJson>("$PATH/session/${sessionId.value}") }) {
            is ApiResult.Success -> GetSessionResult.Success(result.data)
            is ApiResult.Error -> when (result.errorType) {
                // Only a 404 client error means the session is missing; every other failure except
                // no internet, including other 4xx codes, becomes SERVER_ERROR.
                ApiResult.ErrorType.NoInternet -> GetSessionResult.Error.NO_CONNECTION
                ApiResult.ErrorType.ClientError(NOT_FOUND) -> GetSessionResult.Error.SESSION_NOT_FOUND
                else -> GetSessionResult.Error.SERVER_ERROR
            }
        }

    override suspend fun deleteSession(sessionId: SessionId): ApiResult<Unit> =
        request({ _: Any? -> }) { HttpRequest.delete<Any>(url = "$PATH/session/${sessionId.value}") }

    override suspend fun getSessionList(): ApiResult<SessionListResponseJson> =
        request { HttpRequest.get<SessionListResponseJson>("$PATH/sessions") }

    override suspend fun getSessionsCount(): ApiResult<Int> =
        request({ json: CountJson -> json.count }) { HttpRequest.get<CountJson>("$PATH/sessions/count") }

    override suspend fun getSessionViewUrl(sessionId: SessionId): GetSessionUrlResult<UrlResponseJson> =
        when (val result = request { HttpRequest.get<UrlResponseJson>("$PATH/session/${sessionId.value}/view_url") }) {
            is ApiResult.Success -> GetSessionUrlResult.Success(result.data)
            is ApiResult.Error -> when (result.errorType) {
                ApiResult.ErrorType.NoInternet -> GetSessionUrlResult.Error.NO_CONNECTION
                // 403 means the employee is blocked and 404 that the session or its checklist is
                // gone; every other error except no internet becomes SERVER_ERROR.
                ApiResult.ErrorType.ClientError(FORBIDDEN) -> GetSessionUrlResult.Error.EMPLOYEE_BLOCKED
                ApiResult.ErrorType.ClientError(NOT_FOUND) -> GetSessionUrlResult.Error.NOT_FOUND_SESSION_OR_CHECKLIST
                else -> GetSessionUrlResult.Error.SERVER_ERROR
            }
        }

    override suspend fun getSessionReportUrl(sessionId: SessionId): ApiResult<UrlResponseJson> =
        request { HttpRequest.get<UrlResponseJson>("$PATH/session/${sessionId.value}/report_url") }

    override suspend fun getOnboardingUrl(): ApiResult<UrlResponseJson> =
        request { HttpRequest.get<UrlResponseJson>("$PATH/onboarding") }

    suspend fun getEmployees(): ApiResult<EmployeesResponseJson> =
        request { HttpRequest.get<EmployeesResponseJson>("$PATH/creation/employees") }

    suspend fun getReviewers(): ApiResult<ReviewersResponseJson> =
        request { HttpRequest.get<ReviewersResponseJson>("$PATH/creation/reviewers") }

    suspend fun getChecklists(): ApiResult<ChecklistsResponseJson> =
        request { HttpRequest.get<ChecklistsResponseJson>("$PATH/creation/checklists") }

    suspend fun createSession(draft: SessionDraft): ApiResult<CreatedSessionJson> =
        request { HttpRequest.post<CreatedSessionJson>("$PATH/session", with(dataMapper) { draft.asJson() }) }

    suspend fun editSession(sessionId: SessionId, draft: SessionDraft): ApiResult<Unit> =
        request({ _: Any? -> }) {
            // Edits are posted to the session's edit path, and the response body is discarded.
            HttpRequest.post<Any>("$PATH/session/${sessionId.value}/edit", with(dataMapper) { draft.asJson() })
        }

    /**
     * Whether [reviewerId] may still conduct sessions: the portal refuses one who no longer may
     * with 422.
     */
    suspend fun checkReviewer(reviewerId: EmployeeId): CheckReviewerResult =
        when (val result = request({ _: Any? -> }) {
            // The body holds only reviewer_id.
            HttpRequest.post<Any>("$PATH/check_reviewer", JSONObject().put("reviewer_id", reviewerId.value))
        }) {
            is ApiResult.Success -> CheckReviewerResult.SUCCESS
            is ApiResult.Error -> when (result.errorType) {
                ApiResult.ErrorType.NoInternet -> CheckReviewerResult.NO_INTERNET_ERROR
                // Unlike getSessionInfo and getSessionViewUrl, server errors stay separate here:
                // only a 422 client error marks an invalid reviewer, and any other client code
                // gives UNKNOWN_ERROR.
                ApiResult.ErrorType.ServerError -> CheckReviewerResult.SERVER_ERROR
                ApiResult.ErrorType.ClientError(UNPROCESSABLE) -> CheckReviewerResult.INVALID_REVIEWER_ERROR
                else -> CheckReviewerResult.UNKNOWN_ERROR
            }
        }

    /**
     * The shape of the count response, read only by getSessionsCount.
     */
    private class CountJson(val count: Int)

    companion object {
        /**
         * The prefix of every path here; the count call, for example, goes to
         * on_the_job_training/sessions/count.
         */
        const val PATH = "on_the_job_training"
        private const val FORBIDDEN = 403
        private const val NOT_FOUND = 404
        private const val UNPROCESSABLE = 422
    }
}
