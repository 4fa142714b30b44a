package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.converter.PropertyConverter

class EventTypeConverter : PropertyConverter<DbEventType, Int> {
    /**
     * A null or unmatched number reads as MEETING, and a null value is written as MEETING's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbEventType {
        return DbEventType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbEventType.MEETING
    }

    override fun convertToDatabaseValue(entityProperty: DbEventType?): Int? {
        return entityProperty?.value ?: DbEventType.MEETING.value
    }
}
