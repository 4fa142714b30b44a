package com.torleno.islearn.coreobjectbox.db.resourcesBase

import io.objectbox.converter.PropertyConverter

class ResourceTypeConverter : PropertyConverter<DbResourceType, Int> {
    /**
     * A null or unmatched number reads as UNKNOWN_FILE, and a null value is written as
     * UNKNOWN_FILE's number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbResourceType {
        return DbResourceType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbResourceType.UNKNOWN_FILE
    }

    override fun convertToDatabaseValue(entityProperty: DbResourceType?): Int? {
        return entityProperty?.value ?: DbResourceType.UNKNOWN_FILE.value
    }
}
