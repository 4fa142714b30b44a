/*
 * Maps DbDownloadProgressState to its Int column code and back for ObjectBox, finding a state on
 * read by scanning every constant.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.converter.PropertyConverter

class DownloadProgressStateConverter : PropertyConverter<DbDownloadProgressState, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DbDownloadProgressState {
        for (type in DbDownloadProgressState.values()) {
            if (type.value == databaseValue) return type
        }
        // A null or unmatched code, such as 9, ends up here.
        return DbDownloadProgressState.BEFORE_START
    }

    /**
     * A null state is written as 0, which is BEFORE_START's code, so it reads back as
     * BEFORE_START.
     */
    override fun convertToDatabaseValue(entityProperty: DbDownloadProgressState?): Int =
        entityProperty?.value ?: 0
}
