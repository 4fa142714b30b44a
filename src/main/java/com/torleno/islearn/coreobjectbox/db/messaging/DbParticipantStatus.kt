/*
 * Four participant states; ParticipantStatusConverter stores each by its ordinal, so their order
 * fixes stored values.
 */
package com.torleno.islearn.coreobjectbox.db.messaging

enum class DbParticipantStatus {
    ACTIVE, DELETED, INACTIVE, NOT_AVAILABLE
}
