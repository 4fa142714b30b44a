package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbDownloadStateConverter : PropertyConverter<DbDownloadState, String> {
    /**
     * Writes the constant name, and null stays null.
     */
    override fun convertToDatabaseValue(entityProperty: DbDownloadState?): String? {
        return entityProperty?.name
    }

    /**
     * Null or unrecognised names read back as STARTED, so the download is shown as not done.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbDownloadState? {
        return DbDownloadState.entries.firstOrNull { it.name == databaseValue }
            ?: DbDownloadState.STARTED
    }
}
