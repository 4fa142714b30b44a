package com.torleno.islearn.coreobjectbox.db.resourcesBase

import io.objectbox.converter.PropertyConverter

class ResourceDownloadStateConverter : PropertyConverter<DbResourceDownloadState, Int> {
    /**
     * A null or unmatched number reads as NOT_STARTED, and a null value is written as NOT_STARTED's
     * number.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbResourceDownloadState {
        return DbResourceDownloadState.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbResourceDownloadState.NOT_STARTED
    }

    override fun convertToDatabaseValue(entityProperty: DbResourceDownloadState?): Int? {
        return entityProperty?.value ?: DbResourceDownloadState.NOT_STARTED.value
    }
}
