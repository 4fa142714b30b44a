/*
 * Stores a TimeZone as its ID string for ObjectBox. A null stored value reads back as GMT, and an
 * unrecognised ID also yields GMT through TimeZone.getTimeZone.
 */
package com.torleno.islearn.coreobjectbox.db.common

import io.objectbox.converter.PropertyConverter

import java.util.TimeZone

class TimeZoneConverter : PropertyConverter<TimeZone, String?> {

    override fun convertToEntityProperty(databaseValue: String?): TimeZone {
        return databaseValue?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getTimeZone("GMT")
    }

    override fun convertToDatabaseValue(entityProperty: TimeZone): String {
        return entityProperty.id
    }

}
