package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest

/**
 * Session results: kept while the session is conducted, sent when it closes, resent once online
 * when that fails.
 */
interface ISessionRequestRepository {
    suspend fun setRequest(request: SessionRequest, sessionId: String)
    suspend fun getRequest(requestId: String): SessionRequest?
    suspend fun removeRequest(requestId: String)
    suspend fun sendRequest(sessionId: String)
}
