/*
 * Maps a feedback type to and from its constant name for ObjectBox. Null round-trips as null in
 * both directions.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.converter.PropertyConverter

class DbFeedbackTypeConverter : PropertyConverter<DbFeedbackType, String> {
    override fun convertToDatabaseValue(entityProperty: DbFeedbackType?): String? {
        return entityProperty?.name
    }

    /**
     * Null stays null; an unrecognised name reads back as NONE.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbFeedbackType? {
        // Matching is exact and case-sensitive, so a stored "positive" reads back as NONE.
        return databaseValue?.let { name ->
            DbFeedbackType.entries.firstOrNull { it.name == name } ?: DbFeedbackType.NONE
        }
    }
}
