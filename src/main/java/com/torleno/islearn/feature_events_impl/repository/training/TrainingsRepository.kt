/*
 * Serves trainings to the domain layer from local storage, refreshing that storage from the
 * gateway first where a call asks for it. The enrolled and catalog lists sync by delta: the stored
 * timestamp is sent, TrainingsStorageUpdater applies the reply, and a true result from it triggers
 * a full fetch from "0". Both list syncs run under one mutex. A single-training read fetches from
 * the network, writes through the updater, then reads the row back from storage. The enrolment
 * actions only forward to the gateway and map its errors.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_events_api.TrainingCategory
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.types.TrainingTypeId
import com.torleno.islearn.feature_events_api.types.TrainingTypeSource
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTraining
import com.torleno.islearn.feature_events_impl.domain.catalog.training.ICatalogTrainingRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.list.EventList
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoError
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoResult
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The user's trainings and the trainings catalog: synced from the portal into ObjectBox by
 * timestamp, read back as domain models, and the enrolment actions of the training screen.
 */
@FeatureScope
class TrainingsRepository @Inject constructor(
    private val cache: TrainingListCache,
    private val gateway: ITrainingsGateway,
    private val trainingsStorage: ITrainingsStorage,
    private val typesStorage: ITrainingTypesStorage,
    private val storageUpdater: TrainingsStorageUpdater,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: IUserRepository,
    private val filters: EventListFilterProvider,
    private val dateProvider: IThreeTenDateProvider,
    private val trainingsFilter: TrainingsFilter,
    private val trainingSettings: ITrainingsSettings,
) : ITrainingRepository, ICatalogTrainingRepository {

    /**
     * One sync at a time, so two syncs never interleave writes of the stored timestamps and rows.
     */
    private val mutex = Mutex()

    /**
     * Wipes the stored trainings, the catalog filter selections and the in-memory list together,
     * so no view is left holding data the others have lost.
     */
    override fun clear() {
        trainingsStorage.clear()
        filters.unselectAll()
        cache.clear()
    }

    /**
     * A failed sync is dropped; the cache gets what storage holds.
     */
    override suspend fun loadEnrolledToCache() = withContext(coroutineContextProvider.io) {
        // Waits behind any enrolled or catalog sync already running, since all of them take this
        // same mutex.
        mutex.withLock { syncEnrolled() }
        cache.update(getLocalEnrolledTrainings())
    }

    override suspend fun refreshEnrolled(): TrainingRepoResult<Unit> = withContext(coroutineContextProvider.io) {
        // On error the cache keeps its previous content and the caller gets the mapped error. Only
        // a sync that returns null rebuilds the cache from storage.
        val error = mutex.withLock { syncEnrolled() }
        if (error != null) {
            TrainingRepoResult.Error(error)
        } else {
            cache.update(getLocalEnrolledTrainings())
            TrainingRepoResult.Success(Unit)
        }
    }

    override suspend fun fetchCatalog(invalidateCache: Boolean): List<CatalogTraining> =
        withContext(coroutineContextProvider.io) {
            // Catalog settings (and the catalog's toggle) come with the user's features.
            userRepository.requestFeatures()
            // With invalidateCache false, the gateway is not asked for trainings and the catalog
            // comes only from storage. The lock is held through the reads too, so a sync cannot
            // change rows between the category, training and type lookups.
            mutex.withLock {
                if (invalidateCache) syncCatalog()
                val categories = trainingsStorage.getCategories().map { TrainingCategory(CategoryId(it.serverId), it.name) }
                // Keeps only rows flagged isFromCatalog, ordered by the portal's catalog position.
                // Trainings the user only enrolled in stay out even though they share the store.
                val trainings = trainingsStorage.getTrainings().filter { it.isFromCatalog }.sortedBy { it.catalogOrderNumber }
                // Each distinct type is looked up once. For example, three trainings of type A and
                // one of type B lead to two typesStorage.get calls.
                val types = trainings.map { TrainingTypeId(it.typeId) }.toSet().associateWith { typesStorage.get(it) }
                trainings.asCatalogTrainings(categories, types)
            }
        }

    override suspend fun getEnrolledTraining(id: String, enrollmentId: String?): TrainingRepoResult<Training> =
        withContext(coroutineContextProvider.io) {
            // No stored sync timestamp is changed here. Only the one training in the reply is
            // written.
            when (val result = gateway.getEnrolledTraining(id)) {
                is ApiResult.Error -> TrainingRepoResult.Error(result.type.asRepoError())
                is ApiResult.Success -> {
                    val json = result.data
                    // Passes the entry whose id matches (null if the reply lacks it), all of the
                    // reply's enrolments and types, and no categories, because TrainingListJson
                    // carries none.
                    storageUpdater.updateTraining(
                        json.trainings?.firstOrNull { it.id == id },
                        json.enrollments.orEmpty(),
                        json.types.orEmpty(),
                        emptyList(),
                        TrainingTypeSource.ENROLLED_TRAININGS
                    )
                    // If nothing ended up stored under this id, readTraining answers with
                    // TRAINING_NOT_FOUND.
                    readTraining(id, enrollmentId)
                }
            }
        }

    override suspend fun getCatalogTraining(id: String, enrollmentId: String?): TrainingRepoResult<Training> =
        withContext(coroutineContextProvider.io) {
            when (val result = gateway.getCatalogTraining(id)) {
                is ApiResult.Error -> TrainingRepoResult.Error(result.type.asRepoError())
                is ApiResult.Success -> {
                    val json = result.data
                    // Same path as the enrolled read, but it also passes the reply's categories
                    // and tags the types as coming from the catalog.
                    storageUpdater.updateTraining(
                        json.trainings?.firstOrNull { it.id == id },
                        json.enrollments.orEmpty(),
                        json.types.orEmpty(),
                        json.categories.orEmpty(),
                        TrainingTypeSource.TRAININGS_CATALOG
                    )
                    readTraining(id, enrollmentId)
                }
            }
        }

    override suspend fun enroll(trainingId: String, sessionId: String) =
        call { gateway.enroll(trainingId, sessionId) }

    override suspend fun unenroll(trainingId: String) = call { gateway.unenroll(trainingId) }

    /**
     * Addresses one enrolment of the training, since a training may carry several.
     */
    override suspend fun unenroll(trainingId: String, enrollmentId: String) =
        call { gateway.unenroll(trainingId, enrollmentId) }

    override suspend fun confirmParticipation(sessionId: String) = call { gateway.confirmParticipation(sessionId) }

    override suspend fun chooseSession(sessionId: String, enrollmentId: String) =
        call { gateway.choose(sessionId, enrollmentId) }

    override suspend fun getWebinarLink(meetingId: String): TrainingRepoResult<WebinarLink> =
        withContext(coroutineContextProvider.io) {
            // The join URL string becomes a WebinarLink unchanged.
            when (val result = gateway.join(meetingId)) {
                is ApiResult.Success -> TrainingRepoResult.Success(WebinarLink(result.data))
                is ApiResult.Error -> TrainingRepoResult.Error(result.type.asRepoError())
            }
        }

    /**
     * The enrolled trainings in storage: those whose enrolment has a session that has not ended,
     * and those still waiting for a session to be chosen, with the start of the next session
     * that can be chosen.
     */
    fun getLocalEnrolledTrainings(): EventList.Trainings {
        // Any training with at least one enrolment counts here, whether or not it also came from
        // the catalog.
        val trainings = trainingsStorage.getTrainings().filter { it.isEnrolled() }
        val types = trainings.map { TrainingTypeId(it.typeId) }.toSet().associateWith { typesStorage.get(it) }
        // Gives one entry per enrolment, so two enrolments on two live sessions of one training
        // give two entries. An enrolment is dropped if its session id matches none of the
        // training's sessions, or if isActual rejects that session. An enrolment that names a
        // missing session appears in neither list.
        val withSession = trainings.flatMap { training ->
            training.enrollments.mapNotNull { enrollment ->
                val session = training.sessions.firstOrNull { it.serverId == enrollment.sessionId }?.asSession()
                    ?: return@mapNotNull null
                session.takeIf { trainingsFilter.isActual(it) }?.let {
                    training.asTrainingWithSessionSummary(types[TrainingTypeId(training.typeId)], it, EnrollmentId(enrollment.serverId))
                }
            }
        }.sortedBy { it.enrolledSession.nextStartDate }
        // Each enrolment with a null session id gets the earliest nextStartDate among the sessions
        // that isInFuture accepts, or null when none are left. For example, future sessions on the
        // 3rd and the 10th give the 3rd.
        val withoutSession = trainings.flatMap { training ->
            training.enrollments.filter { it.sessionId == null }.map { enrollment ->
                val nextStartDate = training.sessions.map { it.asSession() }
                    .filter { trainingsFilter.isInFuture(it, null) }
                    .mapNotNull { it.nextStartDate }
                    .minOrNull()
                training.asTrainingWithoutSessionSummary(types[TrainingTypeId(training.typeId)], nextStartDate, enrollment)
            }
        }
        return EventList.Trainings(withoutSession = withoutSession, withSession = withSession)
    }

    /**
     * Reads storage only, with no network call, and returns null when the id is not stored.
     */
    fun getLocalTraining(id: TrainingId, enrollmentId: EnrollmentId): Training? =
        trainingsStorage.getTraining(id)?.let { it.asTraining(typesStorage.get(TrainingTypeId(it.typeId)), enrollmentId) }

    private fun readTraining(id: String, enrollmentId: String?): TrainingRepoResult<Training> {
        // A missing row becomes a TRAINING_NOT_FOUND result rather than an exception.
        val training = trainingsStorage.getTraining(TrainingId(id))
            ?: return TrainingRepoResult.Error(TrainingRepoError.FeatureError(TrainingRepoError.FeatureErrorType.TRAINING_NOT_FOUND))
        // Without an enrolment id asked for, the user's own enrolment in the training is shown.
        val enrollment = enrollmentId ?: training.enrollments.firstOrNull()?.serverId
        return TrainingRepoResult.Success(
            training.asTraining(typesStorage.get(TrainingTypeId(training.typeId)), enrollment?.let(::EnrollmentId))
        )
    }

    /**
     * Shared by the enrolment actions: runs the blocking gateway call on the IO context and keeps
     * only success or the mapped error. Storage and cache stay untouched.
     */
    private suspend fun call(request: () -> ApiResult<Unit>): TrainingRepoResult<Unit> =
        withContext(coroutineContextProvider.io) {
            when (val result = request()) {
                is ApiResult.Success -> TrainingRepoResult.Success(Unit)
                is ApiResult.Error -> TrainingRepoResult.Error(result.type.asRepoError())
            }
        }

    /**
     * A delta from the stored timestamp; a delta naming a training the app never got in full is
     * followed by the whole list from timestamp "0".
     */
    private fun syncEnrolled(): TrainingRepoError? =
        when (val response = gateway.getEnrolledTrainings(trainingSettings.enrolledTrainingsTimestamp)) {
            is ApiResult.Error -> response.type.asRepoError()
            is ApiResult.Success -> if (storageUpdater.updateEnrolled(response.data)) {
                // updateEnrolled returning true is what triggers this second request. The full
                // reply is applied without checking that result again, so one sync makes at most
                // two requests.
                when (val full = gateway.getEnrolledTrainings(FULL_LIST_TIMESTAMP)) {
                    is ApiResult.Error -> full.type.asRepoError()
                    is ApiResult.Success -> {
                        storageUpdater.updateEnrolled(full.data)
                        // The timestamp is saved only after the full list is applied. If the full
                        // request fails, the old timestamp stays, and the next sync repeats the
                        // same delta.
                        trainingSettings.enrolledTrainingsTimestamp = full.data.timestamp ?: FULL_LIST_TIMESTAMP
                        null
                    }
                }
            } else {
                // A reply without a timestamp is stored as "0", so the next sync fetches the whole
                // list.
                trainingSettings.enrolledTrainingsTimestamp = response.data.timestamp ?: FULL_LIST_TIMESTAMP
                null
            }
        }

    /**
     * Same steps as syncEnrolled, but with the catalog endpoints and the catalog's own stored
     * timestamp, so the two lists advance independently.
     */
    private fun syncCatalog(): TrainingRepoError? =
        when (val response = gateway.getCatalogTrainings(trainingSettings.catalogTrainingsTimestamp)) {
            is ApiResult.Error -> response.type.asRepoError()
            is ApiResult.Success -> if (storageUpdater.updateCatalog(response.data)) {
                when (val full = gateway.getCatalogTrainings(FULL_LIST_TIMESTAMP)) {
                    is ApiResult.Error -> full.type.asRepoError()
                    is ApiResult.Success -> {
                        storageUpdater.updateCatalog(full.data)
                        // As on the enrolled side, the stored timestamp moves only once the full
                        // catalog has been applied.
                        trainingSettings.catalogTrainingsTimestamp = full.data.timestamp ?: FULL_LIST_TIMESTAMP
                        null
                    }
                }
            } else {
                trainingSettings.catalogTrainingsTimestamp = response.data.timestamp ?: FULL_LIST_TIMESTAMP
                null
            }
        }

    private companion object {
        /**
         * The timestamp that asks for the whole list instead of a delta. It is also stored in
         * place of a reply's missing timestamp.
         */
        const val FULL_LIST_TIMESTAMP = "0"
    }
}

/**
 * A training the user has an enrolment in.
 */
fun DbTraining.isEnrolled(): Boolean = enrollments.isNotEmpty()
