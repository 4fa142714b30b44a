package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.converter.PropertyConverter

class EventStatusConverter : PropertyConverter<DbEventStatus, Int> {
    /**
     * A null or unmatched number reads as CREATED, and a null value is written as CREATED's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbEventStatus {
        return DbEventStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbEventStatus.CREATED
    }

    override fun convertToDatabaseValue(entityProperty: DbEventStatus?): Int? {
        return entityProperty?.value ?: DbEventStatus.CREATED.value
    }
}
