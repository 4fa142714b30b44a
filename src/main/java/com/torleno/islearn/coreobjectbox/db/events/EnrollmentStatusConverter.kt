package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.converter.PropertyConverter

class EnrollmentStatusConverter : PropertyConverter<DbEnrollmentStatus, Int> {
    /**
     * A null or unmatched number reads as NOT_ENROLLED, and a null value is written as
     * NOT_ENROLLED's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbEnrollmentStatus {
        return DbEnrollmentStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbEnrollmentStatus.NOT_ENROLLED
    }

    override fun convertToDatabaseValue(entityProperty: DbEnrollmentStatus?): Int? {
        return entityProperty?.value ?: DbEnrollmentStatus.NOT_ENROLLED.value
    }
}
