/*
 * Runs session request storage calls on the IO context and sends a stored request through the
 * gateway. The set, get and remove calls pass straight to storage. sendRequest looks up the
 * request saved for a session and sends it. On success the stored copy is deleted; on error it
 * stays stored and the auto sender is asked to start observing.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestRepository
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestStorage
import com.torleno.islearn.feature_on_the_job_training_impl.domain.OfflineSessionRequestAutoSender
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest

import javax.inject.Inject

import kotlinx.coroutines.withContext

class SessionRequestRepository @Inject constructor(
    private val storage: ISessionRequestStorage,
    private val gateway: ISessionRequestGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val autoSender: OfflineSessionRequestAutoSender
) : ISessionRequestRepository {

    override suspend fun setRequest(request: SessionRequest, sessionId: String) {
        // Each storage call is moved to the IO context because the storage methods do blocking
        // database work on the calling thread.
        withContext(coroutineContextProvider.io) {
            storage.setRequest(request, sessionId)
        }
    }

    override suspend fun getRequest(requestId: String): SessionRequest? {
        return withContext(coroutineContextProvider.io) {
            storage.getRequest(requestId)
        }
    }

    override suspend fun removeRequest(requestId: String) {
        withContext(coroutineContextProvider.io) {
            storage.removeRequest(requestId)
        }
    }

    override suspend fun sendRequest(sessionId: String) {
        withContext(coroutineContextProvider.io) {
            // With no request stored for the session, the gateway is never called and nothing
            // changes.
            val request = storage.getRequestBySessionId(sessionId) ?: return@withContext
            // On success the row is deleted by the request's own id, not the session id.
            when (gateway.sendRequest(request)) {
                is ApiResult.Success -> storage.removeRequest(request.id)
                // Keep the stored request and let the auto sender take over
                is ApiResult.Error -> autoSender.tryStartObserving()
            }
        }
    }
}
