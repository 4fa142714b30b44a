/*
 * Finds a Training by training id or by session id, checking the locally cached enrolled trainings
 * before trying other repository lookups. The id-based overload reads locally only when the cached
 * lists give an enrollment id. Otherwise it asks the enrolled source or the catalog source, chosen
 * by isFromCatalog. The session-based overload checks the cache, reloads it once with
 * loadEnrolledToCache, and then checks again.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoResult
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary

import javax.inject.Inject

class SyncTrainingUseCase @Inject constructor(
    private val trainingRepository: TrainingsRepository,
) {
    suspend operator fun invoke(
        trainingId: String?,
        sessionId: String?,
        isFromCatalog: Boolean
    ): Training? {
        // A null training id returns null at once, without calling the repository.
        trainingId ?: return null
        val localMeetings = trainingRepository.getLocalEnrolledTrainings()

        // A session-bound entry matches only when both the training id and the session id agree.
        // If none matches, the first sessionless entry for the training supplies the enrollment
        // id.
        val trainingWithSession =
            localMeetings.withSession.firstOrNull { it.trainingId.value == trainingId && it.enrolledSession.id.value == sessionId }

        val enrollmentId = if (trainingWithSession == null) {
            val coursesWithoutSession =
                localMeetings.withoutSession.firstOrNull { it.trainingId.value == trainingId }
            coursesWithoutSession?.enrollment?.enrollmentId
        } else {
            trainingWithSession.enrollmentId
        }

        //try to get from local db
        if (enrollmentId != null) {
            return trainingRepository.getLocalTraining(
                TrainingId(trainingId),
                enrollmentId
            )
        }

        // With no local enrollment, any repository error becomes null, so callers cannot tell a
        // missing training from a failed request.
        return if (!isFromCatalog) {
            when (val result = trainingRepository.getEnrolledTraining(trainingId, null)) {
                is TrainingRepoResult.Success -> result.data
                is TrainingRepoResult.Error -> null
            }
        } else {
            when (val result = trainingRepository.getCatalogTraining(trainingId, null)) {
                is TrainingRepoResult.Success -> result.data
                is TrainingRepoResult.Error -> null
            }
        }
    }

    suspend operator fun invoke(
        sessionId: String
    ): Training? {
        var localSessionInTraining = findTrainingBySession(sessionId)
        if (localSessionInTraining != null) {
            return trainingRepository.getLocalTraining(
                localSessionInTraining.trainingId,
                localSessionInTraining.enrollmentId
            )
        }

        // The cache is reloaded only after a first miss and is then searched once more. A second
        // miss returns null.
        trainingRepository.loadEnrolledToCache()
        localSessionInTraining = findTrainingBySession(sessionId)

        val trainingId = localSessionInTraining?.trainingId
        val enrollmentId = localSessionInTraining?.enrollmentId

        return if (trainingId != null && enrollmentId != null) {
            trainingRepository.getLocalTraining(trainingId, enrollmentId)
        } else {
            null
        }
    }

    /**
     * Re-reads the local list on every call, so the lookup after the reload sees the refreshed
     * entries.
     */
    private fun findTrainingBySession(sessionId: String): TrainingWithEnrolledSessionSummary? {
        val localEnrolledTrainings = trainingRepository.getLocalEnrolledTrainings()
        return localEnrolledTrainings
            .withSession.firstOrNull { it.enrolledSession.id.value == sessionId }
    }
}
