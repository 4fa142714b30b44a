/*
 * Latest message as shown in a conversation summary: its id, zoned timestamp, optional text,
 * attachment flag and sender.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.MessageText
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class ConversationSummaryMessage(
    val id: MessageId,
    val date: ZonedDateTime,
    val text: MessageText?,
    val hasAttachments: Boolean,
    val senderId: ParticipantId,
) {
    companion object {
        /**
         * Placeholder dated year 0, January 1 at midnight in the system default zone, with no text
         * or attachments; its zone follows the device setting at call time.
         */
        fun empty() = ConversationSummaryMessage(
            id = MessageId(0),
            date = ZonedDateTime.of(
                0, 1, 1,
                0, 0, 0, 0, ZoneId.systemDefault()
            ),
            text = null,
            hasAttachments = false,
            senderId = ParticipantId("")
        )

    }
}
