/*
 * Converts v1 conversation summaries between the chat list model, the ObjectBox rows and the
 * legacy ConversationSummary. The conversation row and its message row are built separately by the
 * two mapToDb overloads. mapToDomain reads the last message back through the row's lastMessage
 * relation. Employee statuses fold into four stored statuses on the way in and come back as three
 * on the way out, so a round trip does not always return the starting status.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummary
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummaryMessage
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbParticipantStatus
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import javax.inject.Inject

/**
 * Converts the older (v1) conversations between the chat list's model and the database.
 */
internal class ConversationDbMapper @Inject constructor() {

    fun mapToDb(conversation: ChatSummary.Conversation) = DbConversationSummary(
        serverId = conversation.id.value,
        participantUid = conversation.participantId.value,
        participantStatus = when (conversation.participantStatus) {
            EmployeeStatus.ACTIVE -> DbParticipantStatus.ACTIVE
            EmployeeStatus.DELETED -> DbParticipantStatus.DELETED
            EmployeeStatus.INACTIVE -> DbParticipantStatus.INACTIVE
            // Unconfirmed and terminated both become NOT_AVAILABLE, which mapToDomain reads back
            // as INACTIVE; for example, TERMINATED is stored as NOT_AVAILABLE and returns as
            // INACTIVE.
            EmployeeStatus.UNCONFIRMED, EmployeeStatus.TERMINATED -> DbParticipantStatus.NOT_AVAILABLE
        },
        name = conversation.name,
        avatarURL = conversation.avatarURL,
        unreadMessagesCount = conversation.unreadMessagesCount,
        modificationTime = conversation.modificationTime,
    )

    /**
     * Builds only the message row; it sets no link to any conversation.
     */
    fun mapToDb(message: ConversationSummaryMessage) = DbConversationSummaryMessage(
        serverId = message.id,
        senderUid = message.senderId.value,
        date = message.date,
        text = message.text,
        hasAttachments = message.hasAttachments,
    )

    fun mapToDomain(db: DbConversationSummary): ChatSummary.Conversation {
        // target is null when no message is linked; ConversationSummaryMessage.empty() is used in
        // that case.
        val message = db.lastMessage.target
        return ChatSummary.Conversation(
            id = ConversationId(db.serverId),
            participantId = EmployeeId(db.participantUid),
            participantStatus = when (db.participantStatus) {
                DbParticipantStatus.ACTIVE -> EmployeeStatus.ACTIVE
                DbParticipantStatus.DELETED -> EmployeeStatus.DELETED
                DbParticipantStatus.INACTIVE, DbParticipantStatus.NOT_AVAILABLE -> EmployeeStatus.INACTIVE
            },
            name = db.name,
            avatarURL = db.avatarURL,
            unreadMessagesCount = db.unreadMessagesCount,
            modificationTime = db.modificationTime,
            lastMessage = message?.let {
                // The arguments are positional: id, date, text, the attachment flag, then the
                // sender.
                ConversationSummaryMessage(it.serverId, it.date, it.text, it.hasAttachments, EmployeeId(it.senderUid))
            } ?: ConversationSummaryMessage.empty(),
        )
    }

    /**
     * Copies the fields one to one. Only the id is unwrapped to its plain value; the participant
     * id and status keep their types.
     */
    fun mapToLegacy(conversation: ChatSummary.Conversation) = ConversationSummary(
        id = conversation.id.value,
        participantId = conversation.participantId,
        participantStatus = conversation.participantStatus,
        name = conversation.name,
        avatarURL = conversation.avatarURL,
        unreadMessagesCount = conversation.unreadMessagesCount,
        modificationTime = conversation.modificationTime,
        lastMessage = conversation.lastMessage,
    )
}
