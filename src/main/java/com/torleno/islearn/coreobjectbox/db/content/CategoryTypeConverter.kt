/*
 * Converts DbCategoryType to and from its stored Int code. Null or unmatched codes, such as 4 or
 * 6, read back as UNDEFINED, and a null type is stored as 7.
 */
package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.converter.PropertyConverter

class CategoryTypeConverter : PropertyConverter<DbCategoryType, Int> {

    override fun convertToEntityProperty(databaseValue: Int?): DbCategoryType {
        return DbCategoryType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbCategoryType.UNDEFINED
    }

    override fun convertToDatabaseValue(entityProperty: DbCategoryType?): Int? {
        return entityProperty?.value ?: DbCategoryType.UNDEFINED.value
    }
}
