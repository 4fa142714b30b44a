/*
 * Converts DbAttachmentSendState to and from its stored Int code for ObjectBox. Null or unmatched
 * codes, such as 1, read back as IDLE, and a null state is stored as 0.
 */
package com.torleno.islearn.coreobjectbox.db.attachment

import io.objectbox.converter.PropertyConverter

class AttachmentSendStateConverter : PropertyConverter<DbAttachmentSendState, Int?> {

    override fun convertToEntityProperty(databaseValue: Int?): DbAttachmentSendState {
        return DbAttachmentSendState.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbAttachmentSendState.IDLE
    }

    override fun convertToDatabaseValue(entityProperty: DbAttachmentSendState?): Int? {
        return entityProperty?.value ?: DbAttachmentSendState.IDLE.value
    }
}
