package com.torleno.islearn.feature_events_api.types

@JvmInline
value class TrainingTypeId(val value: String)

/**
 * A training type as the server names it, with a name per language code.
 */
class TrainingType(val id: TrainingTypeId) {
    var translations: Map<String, String>? = null
}

/**
 * Which list a training type came from; each list replaces only its own types.
 */
enum class TrainingTypeSource {
    TRAININGS_CATALOG,
    CONTENT_CATALOG,
    ENROLLED_CONTENT,
    ENROLLED_TRAININGS,
}

class TrainingTypeEntity(
    val entityId: Long = 0,
    val typeId: TrainingTypeId,
    var translationsJson: String,
    var source: TrainingTypeSource,
)

/**
 * A type from a server list. Without translations it only tells that the type is still in use.
 */
data class ParsedTrainingType(val id: String, val translations: Map<String, String>?) {
    fun hasUpdate(): Boolean = translations != null
}

interface ITrainingTypesUpdater {
    fun updateTypes(newTypes: List<ParsedTrainingType>, source: TrainingTypeSource)
}

interface ITrainingTypesStorage {
    fun get(id: TrainingTypeId): TrainingTypeEntity?
    fun getAll(): List<TrainingTypeEntity>
    fun getAll(source: TrainingTypeSource): List<TrainingTypeEntity>
    fun getAll(ids: Set<TrainingTypeId>): List<TrainingTypeEntity>
    fun save(types: List<TrainingTypeEntity>)
    fun replaceTypes(types: List<TrainingTypeEntity>)
    fun remove(ids: Set<TrainingTypeId>)
    fun clear()
}
