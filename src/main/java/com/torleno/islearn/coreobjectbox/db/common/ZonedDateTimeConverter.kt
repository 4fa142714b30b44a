package com.torleno.islearn.coreobjectbox.db.common

import io.objectbox.converter.PropertyConverter
import org.threeten.bp.ZonedDateTime

/**
 * Stores a date with its zone as ISO-8601 text, for example
 * "2024-03-01T10:00+03:00[Europe/Moscow]",
 * so ordering on the stored value follows string order.
 */
class ZonedDateTimeConverter : PropertyConverter<ZonedDateTime?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): ZonedDateTime? {
        return databaseValue?.let { ZonedDateTime.parse(it) }
    }

    override fun convertToDatabaseValue(entityProperty: ZonedDateTime?): String? {
        return entityProperty?.toString()
    }
}
