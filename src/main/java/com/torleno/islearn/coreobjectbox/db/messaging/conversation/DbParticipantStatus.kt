/*
 * Lists four participant status values; their declaration order fixes each ordinal.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation

enum class DbParticipantStatus {
    ACTIVE,
    DELETED,
    INACTIVE,
    NOT_AVAILABLE
}
