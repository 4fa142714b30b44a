/*
 * Maps a material type to and from its constant name for ObjectBox, so stored text must match a
 * constant exactly.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbMaterialTypeConverter : PropertyConverter<DbMaterialType, String> {
    override fun convertToDatabaseValue(entityProperty: DbMaterialType?): String? {
        return entityProperty?.name
    }

    /**
     * Null or unrecognised names read back as UNKNOWN.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbMaterialType {
        // The comparison is case-sensitive, so a stored name in any other case also falls through
        // to UNKNOWN.
        return DbMaterialType.entries.firstOrNull { it.name == databaseValue } ?: DbMaterialType.UNKNOWN
    }
}
