/*
 * Merges server responses about trainings into local storage: enrolled trainings, catalog
 * trainings, single trainings, categories and training types. Each public update wraps its writes
 * in trainingsStorage.runInTx, so trainings, enrollments, categories and types from one response
 * are written in one transaction. The list updates match incoming trainings to stored entities by
 * server id or create new DbTraining objects. They then replace enrollments and sessions, deleting
 * the old rows first, remove trainings the response dropped, and save the rest. Types are
 * reconciled per TrainingTypeSource, so a refresh of one source only deletes types stored under
 * that source.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.google.gson.Gson
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingCategory
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType
import com.torleno.islearn.feature_events_api.types.TrainingTypeEntity
import com.torleno.islearn.feature_events_api.types.TrainingTypeId
import com.torleno.islearn.feature_events_api.types.TrainingTypeSource
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.repository.training.json.CatalogTrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingCategoryJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingEnrollmentJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingTypeJson
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class TrainingsStorageUpdater @Inject constructor(
    private val trainingsStorage: ITrainingsStorage,
    private val typesStorage: ITrainingTypesStorage,
)
    : ITrainingTypesUpdater
{
    // Serializes only type translations into the string stored on TrainingTypeEntity.
    private val mJsonParser = Gson()

    // Returns the flag from the private updateEnrolled: true when a training not yet stored
    // arrived without full fields. A null trainings list is treated as empty, which removes every
    // stored enrolled training.
    fun updateEnrolled(newTrainingList: TrainingListJson)
        : Boolean
    {
        var result = false

        trainingsStorage.runInTx {
            val trainings = newTrainingList.trainings ?: emptyList()
            val enrollments = newTrainingList.enrollments ?: emptyList()
            result = updateEnrolled(trainings, enrollments)

            // Types are reconciled under ENROLLED_TRAININGS, so stored types of that source
            // missing from this list are deleted.
            val types = newTrainingList.types ?: emptyList()
            updateTypes(
                types.map { ParsedTrainingType(it.id, it.translations) },
                TrainingTypeSource.ENROLLED_TRAININGS
            )
        }

        return result
    }

    // Works like updateEnrolled, and also hands the response's category list to replaceCategories,
    // with a null list passed as empty.
    fun updateCatalog(newTrainingList: CatalogTrainingListJson)
        : Boolean
    {
        var result = false

        trainingsStorage.runInTx {
            val trainings = newTrainingList.trainings ?: emptyList()
            val enrollments = newTrainingList.enrollments ?: emptyList()
            result = updateCatalog(trainings, enrollments)

            val categories = newTrainingList.categories ?: emptyList()
            updateCategories(categories)

            val types = newTrainingList.types ?: emptyList()
            updateTypes(
                types.map { ParsedTrainingType(it.id, it.translations) },
                TrainingTypeSource.TRAININGS_CATALOG
            )
        }

        return result
    }

    // Categories and types are applied even when newTrainingJson is null; only the training part
    // is skipped then.
    fun updateTraining(
        newTrainingJson: TrainingJson?,
        newEnrollmentsJson: List<TrainingEnrollmentJson>,
        newTypesJson: List<TrainingTypeJson>,
        newCategoriesJson: List<TrainingCategoryJson>,
        source: TrainingTypeSource)
    {
        trainingsStorage.runInTx {

            updateCategories(newCategoriesJson)
            updateTypes(newTypesJson.map { ParsedTrainingType(it.id, it.translations) }, source)

            // Returns from the transaction lambda, not from updateTraining, so the category and
            // type writes above still happen.
            newTrainingJson ?: return@runInTx

            val trainingId = TrainingId(newTrainingJson.id)
            // Reuses the stored entity for this id if present, so fields are merged into it rather
            // than rebuilt.
            val training = trainingsStorage.getTraining(trainingId) ?: DbTraining()
            val newEnrollments = newEnrollmentsJson.map { it.asDbEntity() }

            updateTrainingEntity(training, newTrainingJson)

            // Old enrollment rows are deleted before the list is replaced, so they do not stay in
            // storage unreferenced.
            trainingsStorage.removeEnrollments(training.enrollments)

            training.enrollments.clear()
            training.enrollments.addAll(newEnrollments)

            trainingsStorage.removeTrainings(setOf(trainingId))
            trainingsStorage.saveTraining(training)
        }
    }

    // Builds entities first: unknown ids get a new entity with serialized translations, and known
    // ids reuse the stored entity under the new source. It then deletes this source's stored types
    // that are absent from the list, and saves. Example: source A stores {1,2} and the list for A
    // is {2,3}; type 1 is removed, 2 is updated and 3 is created.
    override fun updateTypes(newTypes: List<ParsedTrainingType>, source: TrainingTypeSource) {
        val newTypeIds = newTypes.map { TrainingTypeId(it.id) }
        // Only ids already stored come back here; keying by typeId lets duplicate ids in newTypes
        // resolve to the same stored entity.
        val updatedEntities = typesStorage.getAll(newTypeIds.toSet()).associateBy { it.typeId }
            .let { currentTypesMap ->
                newTypes.map { newType ->
                    val typeId = TrainingTypeId(newType.id)
                    currentTypesMap[typeId].let { currentType ->
                        if (currentType == null) {
                            TrainingTypeEntity(
                                typeId = typeId,
                                translationsJson = newType.createTranslationsJson(),
                                source = source
                            )
                        } else {
                            // A type that arrives without an update keeps its stored translations
                            // but takes the new source, so it is not removed when its old source
                            // is refreshed later.
                            currentType.source = source
                            if (newType.hasUpdate()) {
                                currentType.translationsJson = newType.createTranslationsJson()
                            }
                            currentType
                        }
                    }
                }
            }

        // Incoming ids are subtracted, so only types this response dropped are removed; an empty
        // list removes every type of this source.
        typesStorage.getAll(source)
            .map { it.typeId }
            .subtract(newTypeIds.toSet())
            .let { typesStorage.remove(it) }

        typesStorage.save(updatedEntities)
    }

    /**
     * Обновляем список моих тренингов.
     * Возвращаем true, если хотя бы один из новых тренингов пришел без полей.
     */
    private fun updateEnrolled(
        newTrainings: List<TrainingJson>,
        newEnrollments: List<TrainingEnrollmentJson>)
        : Boolean
    {
        // Only enrolled trainings are candidates for removal, so catalog-only trainings survive
        // this refresh.
        val currentTrainingIds = trainingsStorage.getTrainings()
            .filter { it.isEnrolled() }
            .map { TrainingId(it.serverId) }

        val newTrainingIds = newTrainings.map { TrainingId(it.id) }

        val availableTrainingsMap = trainingsStorage.getTrainings(newTrainingIds.toSet())
            .associateBy { it.serverId }

        // Grouped by training id, so each training receives only its own enrollments, and a
        // training with no group gets an empty list.
        val newEnrollmentsMap = newEnrollments.map { it.asDbEntity() }
            .groupBy { it.trainingId }

        var hasTrainingWithoutFields = false
        val trainingsToSave = mutableListOf<DbTraining>()

        newTrainings.forEach { newTraining ->
            val isNewTraining: Boolean
            // isNewTraining is assigned in both branches, which lets it be a val checked later for
            // the flag.
            val training = availableTrainingsMap[newTraining.id].let {
                when (it) {
                    null -> {
                        isNewTraining = true
                        DbTraining()
                    }
                    else -> {
                        isNewTraining = false
                        it
                    }
                }
            }

            updateTrainingEntity(training, newTraining)

            // Looked up by the entity's serverId, which updateTrainingEntity has just set from the
            // json when it carried updates.
            val enrollments = newEnrollmentsMap[training.serverId].orEmpty()

            trainingsStorage.removeEnrollments(training.enrollments)
            training.enrollments.clear()
            training.enrollments.addAll(enrollments)

            // Only trainings not stored before raise the flag; a stored one without fields simply
            // keeps its old values.
            if (isNewTraining && !newTraining.hasUpdates()) {
                hasTrainingWithoutFields = true
            }

            trainingsToSave.add(training)
        }

        // Example: stored enrolled {1,2,3} and response {2,4}; trainings 1 and 3 are removed,
        // while 2 and 4 are saved.
        trainingsStorage.removeTrainings(currentTrainingIds.subtract(newTrainingIds))
        trainingsStorage.saveTrainings(trainingsToSave)

        return hasTrainingWithoutFields
    }

    /**
     * Обновляем данные каталога тренингов.
     * Возвращаем true, если хотя бы один из новых тренингов пришел без полей.
     */
    private fun updateCatalog(
        newTrainings: List<TrainingJson>,
        newTrainingEnrollments: List<TrainingEnrollmentJson>)
        : Boolean
    {
        // Enrolled catalog trainings are kept apart so a catalog refresh never deletes them; only
        // non-enrolled ones can be removed below.
        val (enrolledCatalogTrainings, currentCatalogTrainings) = trainingsStorage.getTrainings()
            .filter { it.isFromCatalog }
            .partition { it.isEnrolled() }
        val currentTrainingIds = currentCatalogTrainings.map { TrainingId(it.serverId) }

        val newTrainingIds = newTrainings.map { TrainingId(it.id) }

        val availableTrainingsMap = trainingsStorage.getTrainings(newTrainingIds.toSet())
            .associateBy { it.serverId }

        val newEnrollmentsMap = newTrainingEnrollments.map { it.asDbEntity() }
            .groupBy { it.trainingId }

        var hasTrainingWithoutFields = false
        val trainingsToSave = mutableListOf<DbTraining>()

        newTrainings.forEachIndexed { position, newTraining ->
            val training = availableTrainingsMap[newTraining.id].let {
                when (it) {
                    null -> {
                        // The flag is raised only for trainings with no stored entity, as in
                        // updateEnrolled.
                        if (!newTraining.hasUpdates()) {
                            hasTrainingWithoutFields = true;
                        }
                        DbTraining()
                    }
                    else -> { it }
                }
            }

            updateTrainingEntity(training, newTraining)

            training.isFromCatalog = true
            // Stores the position in the server list, so the third training gets 2, which keeps
            // the catalog's order.
            training.catalogOrderNumber = position

            val enrollments = newEnrollmentsMap[training.serverId].orEmpty()

            trainingsStorage.removeEnrollments(training.enrollments)
            training.enrollments.clear()
            training.enrollments.addAll(enrollments)

            trainingsToSave.add(training)
        }
        // Enrolled trainings that the catalog no longer lists stay, but leave the catalog.
        enrolledCatalogTrainings
            .filter { TrainingId(it.serverId) !in newTrainingIds }
            .forEach { it.isFromCatalog = false; trainingsToSave.add(it) }

        // Example: stored non-enrolled catalog {5,6} and response {6,7}; only 5 is removed.
        trainingsStorage.removeTrainings(currentTrainingIds.subtract(newTrainingIds))
        trainingsStorage.saveTrainings(trainingsToSave)

        return hasTrainingWithoutFields
    }

    private fun updateTrainingEntity(entity: DbTraining, json: TrainingJson) {
        /*
            Не обновляем тренинги, пришедшие без полных данных,
            чтобы не перезаписать значения.
        */
        if (!json.hasUpdates()) {
            return
        }

        entity.serverId = json.id
        // Null strings become empty and null flags below become false, so those stored fields are
        // never null after a full update.
        entity.typeId = json.typeId ?: ""
        entity.title = json.title ?: ""
        entity.description = json.description
        entity.categoryId = json.categoryId
        entity.categoryIds = json.categoryIds
        entity.thumbnailUrl = json.thumbnailUrl
        entity.coverImageUrl = json.coverImageUrl
        entity.awardsCertificate = json.awardsCertificate ?: false
        entity.byRequest = json.byRequest ?: false
        entity.lastAttendanceDate = json.lastAttendanceDate

        // A null organizer clears all three organizer fields instead of keeping the old ones.
        json.organizer.let {
            entity.organizerId = it?.id
            entity.organizerName = it?.name
            entity.organizerAvatarUrl = it?.avatarUrl
        }

        entity.isRecommended = json.isRecommended ?: false

        // A null sessions list yields an empty one, so every stored session of the training is
        // removed.
        val newSessions = json.sessions
            ?.map { it.asDbEntity() }
            .orEmpty()

        trainingsStorage.removeSessions(entity.sessions)
        entity.sessions.clear()
        entity.sessions.addAll(newSessions)
    }

    // A null category name is stored as an empty string.
    private fun updateCategories(newCategories: List<TrainingCategoryJson>) {
        trainingsStorage.replaceCategories(
            newCategories.map {
                DbTrainingCategory(
                    serverId = it.id,
                    name = it.name ?: ""
                )
            }
        )
    }

    // Null translations are serialized as an empty collection rather than a JSON null.
    private fun ParsedTrainingType.createTranslationsJson(): String =
        mJsonParser.toJson(translations.orEmpty())
}
