/*
 * Turns one older conversation reply into a ConversationUpdate: the conversation's summary plus
 * its messages sorted into new, edited and deleted. map is the only public entry point. The
 * private extension functions each convert one JSON piece: participant status, message, last
 * message and attachment. Creation dates go through one strict parser, so a single bad date throws
 * out of map and the whole reply fails instead of being partly applied.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentJson
import com.torleno.islearn.feature_messaging_legacy.data.json.ConversationJson
import com.torleno.islearn.feature_messaging_legacy.data.json.LastMessageJson
import com.torleno.islearn.feature_messaging_legacy.data.json.MessageJson
import com.torleno.islearn.feature_messaging_legacy.data.json.ParticipantStatusJson
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import org.threeten.bp.ZonedDateTime

/**
 * Turns the older conversation's JSON into its summary and the change of its messages.
 */
class DataMapper {

    /**
     * Null when the reply has no updates. Each message is new, edited (updated_at) or deleted
     * (deleted_at); deletion wins when a message has both.
     */
    fun map(json: ConversationJson): ConversationUpdate? {
        // The summary comes from updates.conversationInfo too, so a reply without updates yields
        // no summary either.
        val updates = json.updates ?: return null
        val addedMessages = mutableListOf<Message>()
        val editedMessages = mutableListOf<Message>()
        // A set keeps one entry for an id deleted twice in one reply, while the added and edited
        // lists keep any duplicates.
        val deletedMessages = mutableSetOf<MessageId>()
        updates.messages.forEach { messageJson ->
            when {
                // Deletion is checked first, which is what makes it win; a deleted message is
                // never converted, so its dates are never parsed and cannot throw.
                messageJson.deletingDate != null -> deletedMessages.add(MessageId(messageJson.id))
                // For example, a message with an updatingDate and no deletingDate goes to updated,
                // fully converted like a new one.
                messageJson.updatingDate != null -> editedMessages.add(messageJson.asMessage())
                else -> addedMessages.add(messageJson.asMessage())
            }
        }
        // This runs only after every message converted; a throw in the loop above means no summary
        // is built.
        val summary = with(updates.conversationInfo) {
            ConversationSummary(
                id = id,
                name = name,
                participantId = EmployeeId(participantUid),
                participantStatus = participantStatus.asParticipantStatus(),
                avatarURL = avatarURL,
                unreadMessagesCount = unreadCount,
                modificationTime = lastModificationTime,
                lastMessage = lastMessage.asConversationSummaryMessage()
            )
        }
        return ConversationUpdate(
            conversation = summary,
            messagesUpdate = MessagesUpdate(new = addedMessages, updated = editedMessages, deleted = deletedMessages),
        )
    }

    /**
     * A missing status is taken as active; one that is not available as inactive.
     */
    private fun ParticipantStatusJson?.asParticipantStatus() = when (this) {
        // Only these two rows fold several statuses into one.
        null, ParticipantStatusJson.ACTIVE -> EmployeeStatus.ACTIVE
        ParticipantStatusJson.INACTIVE, ParticipantStatusJson.NOT_AVAILABLE -> EmployeeStatus.INACTIVE
        ParticipantStatusJson.DELETED -> EmployeeStatus.DELETED
    }

    /**
     * A null text becomes empty and null attachments an empty list. An unparseable updating or
     * deleting date becomes null, while a bad creationDate throws.
     */
    private fun MessageJson.asMessage() = Message(
        id = MessageId(id),
        senderId = EmployeeId(senderUid),
        text = text ?: "",
        attachments = attachments?.map { it.asAttachment() } ?: emptyList(),
        attachedCourse = attachedCourse,
        createdAt = creationDate.parseZonedDateTimeOrThrow(),
        updatedAt = updatingDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
        deletedAt = deletingDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }
    )

    /**
     * Its creationDate uses the strict parser, so a bad last-message date fails the whole update.
     */
    private fun LastMessageJson.asConversationSummaryMessage() = ConversationSummaryMessage(
        id = id,
        date = creationDate.parseZonedDateTimeOrThrow(),
        text = text,
        hasAttachments = hasAttachments,
        senderId = EmployeeId(senderUid)
    )

    /**
     * The attachment's type is derived from its file name alone.
     */
    private fun AttachmentJson.asAttachment() = Attachment(AttachmentId(uid = uid), name, name.attachmentType())

    /**
     * Only creation dates use this; updating and deleting dates call the lenient parser directly
     * and become null. The message names the last text even when a message's date fails.
     */
    private fun String.parseZonedDateTimeOrThrow(): ZonedDateTime =
        ZonedDateTimeUtils.parseZonedDateTime(this) ?: throw IllegalArgumentException("Invalid date format in conversation last text")
}
