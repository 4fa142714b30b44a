package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest

/**
 * Sends a session's result to the portal; blocks while it does.
 */
interface ISessionRequestGateway {
    fun sendRequest(request: SessionRequest): ApiResult<Unit>
}
