/*
 * Stores DbGroupChatMessageType by constant name, so renaming a constant makes rows stored under
 * the old name read back as USER_MESSAGE.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

import io.objectbox.converter.PropertyConverter

class GroupChatMessageTypeConverter : PropertyConverter<DbGroupChatMessageType, String> {
    override fun convertToDatabaseValue(entityProperty: DbGroupChatMessageType?): String? {
        // A null type is written as null rather than as a default name.
        return entityProperty?.name
    }

    /**
     * Null or unrecognised names read back as USER_MESSAGE.
     */
    override fun convertToEntityProperty(databaseValue: String?): DbGroupChatMessageType {
        return DbGroupChatMessageType.entries.firstOrNull { it.name == databaseValue }
            ?: DbGroupChatMessageType.USER_MESSAGE
    }
}
