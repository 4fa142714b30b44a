/*
 * Declares the training calls the events feature relies on; every call except clear and
 * loadEnrolledToCache returns a TrainingRepoResult with either data or an error type.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink

/**
 * The user's trainings: the enrolled list of the events tab and the training screen's actions.
 */
interface ITrainingRepository {
    fun clear()

    suspend fun loadEnrolledToCache()

    suspend fun refreshEnrolled(): TrainingRepoResult<Unit>

    suspend fun getEnrolledTraining(id: String, enrollmentId: String?): TrainingRepoResult<Training>

    suspend fun getCatalogTraining(id: String, enrollmentId: String?): TrainingRepoResult<Training>

    suspend fun enroll(trainingId: String, sessionId: String): TrainingRepoResult<Unit>

    suspend fun unenroll(trainingId: String): TrainingRepoResult<Unit>

    /**
     * Overload of unenroll that names the enrollment as well as the training.
     */
    suspend fun unenroll(trainingId: String, enrollmentId: String): TrainingRepoResult<Unit>

    suspend fun confirmParticipation(sessionId: String): TrainingRepoResult<Unit>

    /**
     * Picks a session for an existing enrollment, whereas enroll starts from a training and a
     * session.
     */
    suspend fun chooseSession(sessionId: String, enrollmentId: String): TrainingRepoResult<Unit>

    suspend fun getWebinarLink(meetingId: String): TrainingRepoResult<WebinarLink>
}
