package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.converter.PropertyConverter

class EnrollmentTypeConverter : PropertyConverter<DbEnrollmentType, Int> {
    /**
     * A null or unmatched number reads as REQUIRED, and a null type is written as REQUIRED's 0.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbEnrollmentType {
        return DbEnrollmentType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbEnrollmentType.REQUIRED
    }

    override fun convertToDatabaseValue(entityProperty: DbEnrollmentType?): Int? {
        return entityProperty?.value ?: DbEnrollmentType.REQUIRED.value
    }
}
