/*
 * Converts DbContentItemType to and from its stored Int code. Null or unmatched codes read back as
 * UNDEF, and a null type is written as the literal 0.
 */
package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.converter.PropertyConverter

class ContentItemTypeConverter : PropertyConverter<DbContentItemType, Int> {

    override fun convertToEntityProperty(databaseValue: Int?): DbContentItemType {
        return DbContentItemType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbContentItemType.UNDEF
    }

    override fun convertToDatabaseValue(entityProperty: DbContentItemType?): Int? {
        return entityProperty?.value ?: 0
    }
}
