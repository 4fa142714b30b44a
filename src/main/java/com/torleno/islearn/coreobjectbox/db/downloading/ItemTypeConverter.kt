/*
 * Maps DbItemType to its Int column code and back for ObjectBox, matching stored codes by a linear
 * scan.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.converter.PropertyConverter

class ItemTypeConverter : PropertyConverter<DbItemType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DbItemType {
        for (type in DbItemType.values()) {
            if (type.value == databaseValue) return type
        }
        return DbItemType.UNDEFINED
    }

    /**
     * Null is written as 0, UNDEFINED's code, so it round-trips to UNDEFINED.
     */
    override fun convertToDatabaseValue(entityProperty: DbItemType?): Int = entityProperty?.value ?: 0
}
