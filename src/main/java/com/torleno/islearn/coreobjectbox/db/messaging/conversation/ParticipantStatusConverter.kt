/*
 * Stores DbParticipantStatus in ObjectBox as its ordinal Int and restores it by indexing values().
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation

import io.objectbox.converter.PropertyConverter

class ParticipantStatusConverter : PropertyConverter<DbParticipantStatus, Int> {
    override fun convertToDatabaseValue(entityProperty: DbParticipantStatus): Int {
        return entityProperty.ordinal
    }

    override fun convertToEntityProperty(databaseValue: Int): DbParticipantStatus {
        // A stored 2 reads back as INACTIVE; any integer outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        return DbParticipantStatus.values()[databaseValue]
    }
}
