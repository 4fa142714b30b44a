/*
 * Stores training types in an ObjectBox box and converts rows to domain entities and back. Lookup
 * and removal by id match the stored server id case-sensitively. Filtering by source happens in
 * memory after every row is loaded. replaceTypes wipes the box and inserts the new list inside one
 * transaction.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingType
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingTypeSource
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingType_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.types.TrainingTypeEntity
import com.torleno.islearn.feature_events_api.types.TrainingTypeId
import com.torleno.islearn.feature_events_api.types.TrainingTypeSource

import io.objectbox.Box
import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class TrainingTypesStorage
@Inject
constructor(private val boxStore: BoxStore) : ITrainingTypesStorage {

    // The box is created once per instance and shared by every method below.
    private val mTypesBox: Box<DbTrainingType> = boxStore.boxFor(DbTrainingType::class.java)

    override fun get(id: TrainingTypeId): TrainingTypeEntity? {
        // If no row has this server id, findFirst yields null and so does this method.
        return mTypesBox.query()
            .equal(DbTrainingType_.serverId, id.value, caseSensitive())
            .build()
            .findFirst()
            ?.asDomainEntity()
    }

    override fun getAll(): List<TrainingTypeEntity> {
        return mTypesBox.all.map { dbEntity -> dbEntity.asDomainEntity() }
    }

    override fun getAll(source: TrainingTypeSource): List<TrainingTypeEntity> {
        // Every row is loaded and converted before filtering, so the cost follows the size of the
        // whole table rather than the number of matches.
        return getAll().filter { it.source == source }
    }

    override fun getAll(ids: Set<TrainingTypeId>): List<TrainingTypeEntity> {
        // Matches rows whose serverId equals any value in the set, comparing case-sensitively.
        return mTypesBox
            .query()
            .`in`(
                DbTrainingType_.serverId,
                ids.map { it.value }.toTypedArray(),
                caseSensitive()
            )
            .build()
            .find()
            .map { it.asDomainEntity() }
    }

    override fun save(types: List<TrainingTypeEntity>) {
        mTypesBox.put(types.map { domainEntity -> domainEntity.asDbEntity() })
    }

    override fun replaceTypes(types: List<TrainingTypeEntity>) {
        // Both steps share one transaction, so readers never see the box empty in between, and a
        // failing put also rolls back the removal.
        boxStore.runInTx {
            mTypesBox.removeAll()
            mTypesBox.put(types.map { it.asDbEntity() })
        }
    }

    override fun remove(ids: Set<TrainingTypeId>) {
        // Deletes the matching rows through the query itself, without converting them to domain
        // entities first.
        mTypesBox.query()
            .`in`(
                DbTrainingType_.serverId,
                ids.map { it.value }.toTypedArray(),
                caseSensitive()
            )
            .build()
            .remove()
    }

    override fun clear() {
        // Removes all rows of every source, outside any transaction.
        mTypesBox.removeAll()
    }

    // The database value CONTENT becomes the domain value ENROLLED_CONTENT, while the other three
    // keep their names.
    private fun DbTrainingType.asDomainEntity(): TrainingTypeEntity {
        return TrainingTypeEntity(
            entityId = id,
            typeId = TrainingTypeId(serverId),
            translationsJson = translationsJson,
            source = when (source) {
                DbTrainingTypeSource.TRAININGS_CATALOG -> TrainingTypeSource.TRAININGS_CATALOG
                DbTrainingTypeSource.CONTENT_CATALOG -> TrainingTypeSource.CONTENT_CATALOG
                DbTrainingTypeSource.CONTENT -> TrainingTypeSource.ENROLLED_CONTENT
                DbTrainingTypeSource.ENROLLED_TRAININGS -> TrainingTypeSource.ENROLLED_TRAININGS
            }
        )
    }

    // Reverses the mapping in asDomainEntity, so a round trip keeps the source, for example
    // ENROLLED_CONTENT to CONTENT and back again.
    private fun TrainingTypeEntity.asDbEntity(): DbTrainingType {
        return DbTrainingType(
            id = entityId,
            serverId = typeId.value,
            translationsJson = translationsJson,
            source = when (source) {
                TrainingTypeSource.TRAININGS_CATALOG -> DbTrainingTypeSource.TRAININGS_CATALOG
                TrainingTypeSource.CONTENT_CATALOG -> DbTrainingTypeSource.CONTENT_CATALOG
                TrainingTypeSource.ENROLLED_CONTENT -> DbTrainingTypeSource.CONTENT
                TrainingTypeSource.ENROLLED_TRAININGS -> DbTrainingTypeSource.ENROLLED_TRAININGS
            }
        )
    }
}
