package com.torleno.islearn.coreobjectbox.db.content.training

import io.objectbox.converter.PropertyConverter

class SessionStatusConverter : PropertyConverter<DbSessionStatus, Int> {
    /**
     * A null or unmatched number reads as CREATED, and a null status is written as CREATED's 0.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbSessionStatus {
        return DbSessionStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbSessionStatus.CREATED
    }

    override fun convertToDatabaseValue(entityProperty: DbSessionStatus?): Int? {
        return entityProperty?.value ?: DbSessionStatus.CREATED.value
    }
}
