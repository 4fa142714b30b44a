package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.converter.PropertyConverter

class ConfirmationConverter : PropertyConverter<DbConfirmation, Int> {
    /**
     * A null or unmatched number reads as NOT_CONFIRMED, and a null value is written as
     * NOT_CONFIRMED's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbConfirmation {
        return DbConfirmation.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbConfirmation.NOT_CONFIRMED
    }

    override fun convertToDatabaseValue(entityProperty: DbConfirmation?): Int? {
        return entityProperty?.value ?: DbConfirmation.NOT_CONFIRMED.value
    }
}
