/*
 * Maps DbFileType to its Int column code and back for ObjectBox, matching stored codes by a linear
 * scan.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.converter.PropertyConverter

class FileTypeConverter : PropertyConverter<DbFileType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DbFileType {
        for (type in DbFileType.values()) {
            if (type.value == databaseValue) return type
        }
        return DbFileType.UNDEFINED
    }

    /**
     * Null is written as 0, UNDEFINED's code, so it round-trips to UNDEFINED.
     */
    override fun convertToDatabaseValue(entityProperty: DbFileType?): Int = entityProperty?.value ?: 0
}
