/*
 * Runs the checking and sending of course and training request drafts on the IO context, leaving
 * the work to the gateway. Each method hands the draft list on as is and returns the gateway's
 * Result unchanged. The check calls return a Boolean and the send calls return Unit, so a caller
 * can run a check before a send.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestDraft
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestDraft
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SendRequestsRepository @Inject internal constructor(
    private val gateway: RequestsGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * The meaning of the Boolean is set by the gateway; this layer does not inspect it.
     */
    suspend fun checkCourseRequests(requests: List<CourseRequestDraft>): Result<Boolean> =
        withContext(coroutineContextProvider.io) { gateway.checkCourseRequests(requests) }

    suspend fun sendCourseRequests(requests: List<CourseRequestDraft>): Result<Unit> =
        withContext(coroutineContextProvider.io) { gateway.sendCourseRequests(requests) }

    suspend fun checkTrainingRequests(requests: List<TrainingRequestDraft>): Result<Boolean> =
        withContext(coroutineContextProvider.io) { gateway.checkTrainingRequests(requests) }

    suspend fun sendTrainingRequests(requests: List<TrainingRequestDraft>): Result<Unit> =
        withContext(coroutineContextProvider.io) { gateway.sendTrainingRequests(requests) }
}
