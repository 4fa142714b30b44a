package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.converter.PropertyConverter

class AttendanceResultConverter : PropertyConverter<DbAttendanceResult, Int> {
    /**
     * A null or unmatched number reads as NO_RESULT, and a null value is written as NO_RESULT's
     * number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbAttendanceResult {
        return DbAttendanceResult.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbAttendanceResult.NO_RESULT
    }

    override fun convertToDatabaseValue(entityProperty: DbAttendanceResult?): Int? {
        return entityProperty?.value ?: DbAttendanceResult.NO_RESULT.value
    }
}
