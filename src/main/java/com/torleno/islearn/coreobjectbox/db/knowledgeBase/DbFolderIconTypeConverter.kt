/*
 * Maps a folder icon type to and from its constant name for ObjectBox. Writing null stores null,
 * but reading never yields null.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbFolderIconTypeConverter : PropertyConverter<DbFolderIconType, String> {
    override fun convertToDatabaseValue(entityProperty: DbFolderIconType?): String? {
        return entityProperty?.name
    }

    /**
     * Null or unrecognised names read back as DEFAULT.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbFolderIconType? {
        // A stored null matches no constant name, so it falls through to DEFAULT, and "EMOJI"
        // reads back as EMOJI.
        return DbFolderIconType.entries.firstOrNull { it.name == databaseValue }
            ?: DbFolderIconType.DEFAULT
    }
}
