package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.converter.PropertyConverter

class SessionMeetingStatusConverter : PropertyConverter<DbSessionMeetingStatus, Int> {
    /**
     * A null or unmatched number reads as CREATED, and a null value is written as CREATED's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbSessionMeetingStatus {
        return DbSessionMeetingStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbSessionMeetingStatus.CREATED
    }

    override fun convertToDatabaseValue(entityProperty: DbSessionMeetingStatus?): Int? {
        return entityProperty?.value ?: DbSessionMeetingStatus.CREATED.value
    }
}
