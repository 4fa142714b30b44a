package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import org.threeten.bp.ZonedDateTime

/**
 * A message of an older (v1) conversation; senderId is the employee who wrote it.
 */

data class Message(
    val id: MessageId,
    val senderId: EmployeeId,
    val text: String,
    val attachments: List<Attachment>,
    val attachedCourse: String?,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime?,
    val deletedAt: ZonedDateTime?,
) {
    /**
     * Declared outside the constructor, so it is left out of equals and copy. A null updatedAt, or
     * one not after createdAt, counts as unedited.
     */
    val isEdited: Boolean by lazy {
        updatedAt != null && updatedAt.isAfter(createdAt)
    }
}
