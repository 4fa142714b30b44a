/*
 * Builds HTTP request descriptions for the competency appraisal endpoints and runs each one
 * through the injected RequestWrapper, which returns an ApiResult typed by the JSON class given to
 * HttpRequest. Three calls are GET requests that carry the employee and session ids in the
 * relative path. The comparison call is a POST that sends both session ids in a JSON body. The
 * gateway keeps no state besides the wrapper, so its calls can be made in any order.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_competency_appraisal_impl.data.json.CompletedSessionResultJson
import com.torleno.islearn.feature_competency_appraisal_impl.data.json.UrlResultJson
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

import javax.inject.Inject

import org.json.JSONObject

internal class CompetencyAppraisalGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
) {
    suspend fun getCompletedSession(
        employeeId: EmployeeId,
    ): ApiResult<CompletedSessionResultJson> {
        return requestWrapper {
            HttpRequest.get(
                CompletedSessionResultJson::class.java,
                "appraisal/employee/${employeeId.value}/completed_sessions"
            )
        }
    }

    /**
     * This has the same shape as getDetailsReportUrl: the two paths differ only by the extra radar
     * segment, and both responses are parsed as UrlResultJson.
     */
    suspend fun getRadarUrl(
        employeeId: EmployeeId,
        sessionId: SessionId,
    ): ApiResult<UrlResultJson> {
        return requestWrapper {
            HttpRequest.get(
                UrlResultJson::class.java,
                "appraisal/session/${sessionId}/employee/${employeeId.value}/report/radar/url"
            )
        }
    }

    suspend fun getDetailsReportUrl(
        employeeId: EmployeeId,
        sessionId: SessionId,
    ): ApiResult<UrlResultJson> {
        return requestWrapper {
            HttpRequest.get(
                UrlResultJson::class.java,
                "appraisal/session/${sessionId}/employee/${employeeId.value}/report/url"
            )
        }
    }

    /**
     * The session ids go in the body under first_session_id and second_session_id, not in the
     * path, so swapping the two session arguments swaps which session the body names first.
     */
    suspend fun getAppraisalComparisonUrl(
        employeeId: EmployeeId,
        sessionId: SessionId,
        sessionIdComparing: SessionId,
    ): ApiResult<UrlResultJson> {
        return requestWrapper {
            HttpRequest.post(
                UrlResultJson::class.java,
                "appraisal/employee/${employeeId.value}/session_comparison/report/url",
                body = JSONObject().apply {
                    put("first_session_id", sessionId)
                    put("second_session_id", sessionIdComparing)
                }
            )
        }
    }
}
