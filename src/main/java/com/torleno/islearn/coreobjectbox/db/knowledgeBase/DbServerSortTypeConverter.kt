/*
 * Persists DbServerSortType as its constant name and reads it back without ever throwing.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbServerSortTypeConverter : PropertyConverter<DbServerSortType, String> {
    /**
     * A null property is stored as null.
     */
    override fun convertToDatabaseValue(entityProperty: DbServerSortType?): String? {
        return entityProperty?.name
    }

    override fun convertToEntityProperty(databaseValue: String?): DbServerSortType {
        return if (databaseValue.isNullOrBlank()) {
            DbServerSortType.UNSPECIFIED
        } else {
            // Matching is exact and case-sensitive, so "custom" reads back as UNSPECIFIED rather
            // than failing as valueOf would.
            DbServerSortType.entries.firstOrNull { it.name == databaseValue } ?: DbServerSortType.UNSPECIFIED
        }
    }

}
