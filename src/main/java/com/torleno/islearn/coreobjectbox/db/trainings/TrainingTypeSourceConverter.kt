package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.converter.PropertyConverter

class TrainingTypeSourceConverter : PropertyConverter<DbTrainingTypeSource, Int> {
    /**
     * A null or unmatched number reads as TRAININGS_CATALOG, and a null value is written as
     * TRAININGS_CATALOG's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbTrainingTypeSource {
        return DbTrainingTypeSource.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbTrainingTypeSource.TRAININGS_CATALOG
    }

    override fun convertToDatabaseValue(entityProperty: DbTrainingTypeSource?): Int? {
        return entityProperty?.value ?: DbTrainingTypeSource.TRAININGS_CATALOG.value
    }
}
