/*
 * Converts DbAttachmentLinkType to and from its stored Int code for ObjectBox. Null or unmatched
 * codes read back as UNDEFINED, and a null type is stored as UNDEFINED's code, 0.
 */
package com.torleno.islearn.coreobjectbox.db.attachment

import io.objectbox.converter.PropertyConverter

class AttachmentLinkTypeConverter : PropertyConverter<DbAttachmentLinkType, Int?> {

    override fun convertToEntityProperty(databaseValue: Int?): DbAttachmentLinkType {
        return DbAttachmentLinkType.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbAttachmentLinkType.UNDEFINED
    }

    override fun convertToDatabaseValue(entityProperty: DbAttachmentLinkType?): Int? {
        return entityProperty?.value ?: DbAttachmentLinkType.UNDEFINED.value
    }
}
