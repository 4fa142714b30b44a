package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest

/**
 * Session results kept on the device until sent, at most one per session.
 */
interface ISessionRequestStorage {
    fun isEmpty(): Boolean
    fun getAll(): List<SessionRequest>
    fun setRequest(request: SessionRequest, sessionId: String)
    fun getRequest(requestId: String): SessionRequest?
    fun removeRequest(requestId: String)
    fun getRequestBySessionId(sessionId: String): SessionRequest?
}
