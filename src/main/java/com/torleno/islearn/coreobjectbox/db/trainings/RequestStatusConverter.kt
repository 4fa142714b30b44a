package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.converter.PropertyConverter

class RequestStatusConverter : PropertyConverter<DbRequestStatus, Int> {
    /**
     * A null or unmatched number reads as NOT_REQUESTED, and a null value is written as
     * NOT_REQUESTED's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbRequestStatus {
        return DbRequestStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbRequestStatus.NOT_REQUESTED
    }

    override fun convertToDatabaseValue(entityProperty: DbRequestStatus?): Int? {
        return entityProperty?.value ?: DbRequestStatus.NOT_REQUESTED.value
    }
}
