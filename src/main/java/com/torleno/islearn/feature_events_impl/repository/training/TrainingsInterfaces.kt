/*
 * Contracts of the trainings data layer: the gateway to the portal's trainings endpoints, the
 * store of trainings with their categories, enrolments and sessions, and a read-only list of
 * locally kept enrolments. Every gateway call returns this package's own ApiResult, a twin of the
 * meetings one. TrainingsRepository maps its Error through asRepoError and turns Success into
 * stored rows or domain models. The list calls take a timestamp that the repository keeps, and "0"
 * asks for the whole list.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coreobjectbox.db.trainings.DbSession
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingCategory
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.repository.training.json.CatalogTrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingListJson

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    class Error(val type: ApiError) : ApiResult<Nothing>()
}

interface ITrainingsGateway {
    fun getEnrolledTrainings(timestamp: String): ApiResult<TrainingListJson>
    fun getCatalogTrainings(timestamp: String): ApiResult<CatalogTrainingListJson>
    /**
     * Even a single training comes back in the list shape. TrainingsRepository picks the entry
     * whose id matches the one it asked for.
     */
    fun getEnrolledTraining(id: String): ApiResult<TrainingListJson>
    fun getCatalogTraining(trainingId: String): ApiResult<CatalogTrainingListJson>
    fun enroll(trainingId: String, sessionId: String): ApiResult<Unit>
    fun unenroll(trainingId: String): ApiResult<Unit>
    /**
     * This overload targets one enrolment of the training, since a stored training can hold
     * several enrolments.
     */
    fun unenroll(trainingId: String, enrollmentId: String): ApiResult<Unit>
    fun confirmParticipation(sessionId: String): ApiResult<Unit>
    /**
     * Success carries the join URL as a plain string, which TrainingsRepository wraps in
     * WebinarLink.
     */
    fun join(meetingId: String): ApiResult<String>
    fun choose(chooseSessionId: String, enrollmentId: String): ApiResult<Unit>
}

interface ITrainingsStorage {
    fun getTrainings(): List<DbTraining>
    fun getTraining(trainingId: TrainingId): DbTraining?
    fun getTrainings(ids: Set<TrainingId>): List<DbTraining>
    fun getCategories(): List<DbTrainingCategory>
    fun saveTrainings(trainings: List<DbTraining>)
    fun saveTraining(training: DbTraining)
    fun replaceCategories(categories: List<DbTrainingCategory>)
    fun removeTrainings(ids: Set<TrainingId>)
    fun removeEnrollments(enrollments: List<DbTrainingEnrollment>)
    fun removeSessions(sessions: List<DbSession>)
    fun runInTx(action: () -> Unit)
    fun clear()
}

interface ILocalTrainingEnrollmentStorage {
    fun getAll(): List<DbTrainingEnrollment>
}

/**
 * What the main menu tells the trainings refresh: it was opened, so the badge wants fresh data.
 */
interface ITrainingsRefreshProducerUserHandler {
    fun onMainMenuShown()
}
