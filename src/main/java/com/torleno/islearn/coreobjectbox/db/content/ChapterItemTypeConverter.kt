/*
 * Stores DbChapterItemType as 1 for TRAINING and 0 otherwise, using the private codes in the
 * companion rather than a field on the enum.
 */
package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.converter.PropertyConverter

class ChapterItemTypeConverter : PropertyConverter<DbChapterItemType, Int> {

    override fun convertToDatabaseValue(entityProperty: DbChapterItemType?): Int? {
        // Any value but TRAINING, including null, is written as 0.
        return if (entityProperty == DbChapterItemType.TRAINING) TRAINING else CONTENT_ITEM
    }

    override fun convertToEntityProperty(databaseValue: Int?): DbChapterItemType {
        // Anything but 1, such as null or 5, reads back as CONTENT_ITEM.
        return if (databaseValue == TRAINING) DbChapterItemType.TRAINING else DbChapterItemType.CONTENT_ITEM
    }

    companion object {
        private const val CONTENT_ITEM = 0
        private const val TRAINING = 1
    }
}
