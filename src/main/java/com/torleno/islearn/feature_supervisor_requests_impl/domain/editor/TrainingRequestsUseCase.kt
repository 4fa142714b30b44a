/*
 * Checks and sends requests for one session of one training, with one draft per learner. check
 * returns the repository's Result directly; send launches in the injected scope and passes only
 * success or failure to onResult.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics.CourseRequestType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics.logRequestCreated
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.SessionId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Requests one session of a training for every chosen learner.
 */
class TrainingRequestsUseCase @Inject constructor(
    private val repository: SendRequestsRepository,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
) {
    /** Success(true) when none of the learners was turned down for the session. */
    suspend fun check(trainingId: TrainingId, sessionId: SessionId, learnerIds: List<LearnerId>): Result<Boolean> =
        repository.checkTrainingRequests(drafts(trainingId, sessionId, learnerIds))

    fun send(
        trainingId: TrainingId,
        sessionId: SessionId,
        learnerIds: List<LearnerId>,
        source: IEditorSource,
        onResult: (Boolean) -> Unit,
    ) {
        // send returns at once; the work runs in the injected scope, not in the caller's
        // coroutine.
        coroutineScope.launch {
            val result = repository.sendTrainingRequests(drafts(trainingId, sessionId, learnerIds))
            // Only a Success logs the TRAINING request event with the editor's source; any Error
            // logs nothing.
            if (result is Result.Success) analyticsLogger.logRequestCreated(CourseRequestType.TRAINING, source)
            // Any Error becomes false here, so onResult cannot tell a missing connection from a
            // server error.
            onResult(result is Result.Success)
        }
    }

    /**
     * One draft per learner in list order: learners [a, b] give two drafts, an empty list gives
     * none, and a repeated learner gives a repeated draft.
     */
    private fun drafts(trainingId: TrainingId, sessionId: SessionId, learnerIds: List<LearnerId>) =
        learnerIds.map { TrainingRequestDraft(trainingId, sessionId, it) }
}
