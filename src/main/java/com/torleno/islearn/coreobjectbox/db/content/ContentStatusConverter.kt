/*
 * Converts DbContentStatus to and from its stored Int code. Null or unmatched codes read back as
 * UNKNOWN, and a null status is written as the literal 0.
 */
package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.converter.PropertyConverter

class ContentStatusConverter : PropertyConverter<DbContentStatus, Int?> {

    override fun convertToEntityProperty(databaseValue: Int?): DbContentStatus {
        return DbContentStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbContentStatus.UNKNOWN
    }

    override fun convertToDatabaseValue(entityProperty: DbContentStatus?): Int? {
        return entityProperty?.value ?: 0
    }
}
