package com.torleno.islearn.coreobjectbox.db.content.catalog

import io.objectbox.converter.PropertyConverter

/**
 * Keeps a list of category ids as one string, the ids joined by commas.
 */
class DbCategoriesConverter : PropertyConverter<List<String>?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): List<String>? {
        return databaseValue?.let { if (it.isEmpty()) emptyList() else it.split(SEPARATOR) }
    }

    override fun convertToDatabaseValue(entityProperty: List<String>?): String? {
        return entityProperty?.joinToString(SEPARATOR)
    }

    private companion object {
        const val SEPARATOR = ","
    }
}
