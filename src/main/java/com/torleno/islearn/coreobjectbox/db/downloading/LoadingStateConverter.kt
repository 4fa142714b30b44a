/*
 * Maps DbLoadingState to its Int column code and back for ObjectBox, matching stored codes by a
 * linear scan.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.converter.PropertyConverter

class LoadingStateConverter : PropertyConverter<DbLoadingState, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DbLoadingState {
        for (type in DbLoadingState.values()) {
            if (type.value == databaseValue) return type
        }
        // Null, or a code with no match such as 6, reads back as IDLE.
        return DbLoadingState.IDLE
    }

    /**
     * Null is written as 0, IDLE's code.
     */
    override fun convertToDatabaseValue(entityProperty: DbLoadingState?): Int =
        entityProperty?.value ?: 0
}
