/*
 * Holds a conversation's last message. empty() gives a placeholder with id 0, no text, no
 * attachments, and a date of January 1, year 0, at midnight in the device's zone.
 */
package com.torleno.islearn.feature_messaging_common.legacy

import com.torleno.islearn.core_employee.domain.EmployeeId
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The last message of a conversation, as the conversation list shows it.
 */
data class ConversationSummaryMessage(
    val id: Long,
    val date: ZonedDateTime,
    val text: String?,
    val hasAttachments: Boolean,
    val senderId: EmployeeId,
) {
    companion object {
        fun empty() = ConversationSummaryMessage(
            id = 0,
            date = ZonedDateTime.of(0, 1, 1, 0, 0, 0, 0, ZoneId.systemDefault()),
            text = null,
            hasAttachments = false,
            senderId = EmployeeId(""),
        )
    }
}
