package com.torleno.islearn.coreobjectbox.db.content.training

import io.objectbox.converter.PropertyConverter

class SessionResultConverter : PropertyConverter<DbSessionResult, Int> {
    /**
     * A null or unmatched number reads as NO_RESULT, and a null result is written as NO_RESULT's 0.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbSessionResult {
        return DbSessionResult.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbSessionResult.NO_RESULT
    }

    override fun convertToDatabaseValue(entityProperty: DbSessionResult?): Int? {
        return entityProperty?.value ?: DbSessionResult.NO_RESULT.value
    }
}
