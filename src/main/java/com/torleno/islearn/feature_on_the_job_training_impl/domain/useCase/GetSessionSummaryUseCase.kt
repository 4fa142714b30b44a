/*
 * Reads one session for its summary screen. The gateway's session reply is mapped to a summary,
 * and the session is put in the shared cache under its id. A second gateway call then reads the
 * employee's finished sessions on the same checklist, and these fill the summary's finished list.
 * An error from the first call is returned unchanged and nothing is cached. An error from the
 * second call still yields Success.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper
import com.torleno.islearn.feature_on_the_job_training_impl.data.GetSessionResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionSummary
import javax.inject.Inject

/**
 * A session read in full, kept in the cache, with the employee's finished sessions on its
 * checklist; when those can't be read, the session comes without them.
 */
internal class GetSessionSummaryUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
    private val mapper: DataMapper,
    private val cache: TrainingSessionsCache,
) {
    suspend operator fun invoke(sessionId: SessionId): GetSessionResult<SessionSummary> =
        when (val result = gateway.getSessionInfo(sessionId)) {
            is GetSessionResult.Error -> result
            is GetSessionResult.Success -> {
                val summary = with(mapper) { result.data.mapToSummary(sessionId) }
                // This runs before the second call, so the session is cached even when reading the
                // finished sessions fails.
                cache[sessionId] = summary.session
                val finished = gateway.getFinishedSessions(summary.session.checklist.id, summary.session.employee.id)
                GetSessionResult.Success(
                    when (finished) {
                        is ApiResult.Success -> summary.copy(finishedSessions = with(mapper) { finished.data.mapToSessions() })
                        is ApiResult.Error -> summary
                    }
                )
            }
        }
}
