package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbDocumentTypeConverter : PropertyConverter<DbDocumentType, String> {
    /**
     * Writes the constant name, and null stays null.
     */
    override fun convertToDatabaseValue(entityProperty: DbDocumentType?): String? {
        return entityProperty?.name
    }

    /**
     * Null stays null, so materials that are not documents have no document type; an unrecognised
     * name reads back as UNKNOWN.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbDocumentType? {
        return databaseValue?.let { name ->
            DbDocumentType.entries.firstOrNull { it.name == name } ?: DbDocumentType.UNKNOWN
        }
    }
}
