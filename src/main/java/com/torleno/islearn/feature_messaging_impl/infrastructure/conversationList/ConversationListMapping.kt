/*
 * Turns conversation JSON from the server into domain values: conversation summary lists,
 * incremental conversation updates, messages, attachments and real-time service credentials. The
 * mappers share two rules. Missing message text becomes an empty MessageText. A message's creation
 * date must parse, or conversion fails with IllegalArgumentException, while edit and delete dates
 * that fail to parse simply become null. Attachment kinds are worked out from the file name's
 * extension, not from any type field in the JSON.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList

import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_messaging_impl.app.conversation.ConversationUpdate
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessagesUpdate
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.AttachmentType
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.MessageText
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus
import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.ConversationJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.MessageJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.ParticipantStatusJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.RealTimeServiceCredentialsJson
import org.threeten.bp.ZonedDateTime

/**
 * Maps each summary in order, so an empty conversations list gives an empty list. A single summary
 * whose last message has an unparseable date makes the whole call throw.
 */
fun ConversationSummaryListJson.asConversationSummaryList() = conversations.map {
    ConversationSummary(
        id = ConversationId(it.id),
        name = it.name,
        participantId = ParticipantId(it.participantId),
        participantStatus = it.participantStatus.asParticipantStatus(),
        avatarURL = it.avatarURL,
        unreadCount = it.unreadCount,
        lastModificationTime = it.lastModificationTime,
        lastMessage = it.lastMessage.asConversationSummaryMessage()
    )
}

/**
 * Sorts incoming messages into added, edited and deleted buckets, then pairs them with a fresh
 * summary of the conversation.
 */
fun ConversationJson.asConversationUpdate(): ConversationUpdate {
    val addedMessages = mutableListOf<Message>()
    val editedMessages = mutableListOf<Message>()
    val deletedMessages = mutableSetOf<MessageId>()
    // forEach returns Unit, so the elvis return below fires only when updates or its messages list
    // is null. An empty but present list still goes on to build a summary.
    updates?.messages?.forEach { messageJson ->
        when {
            // A delete date is checked before an edit date, so a message carrying both counts only
            // as deleted. Deleted ids go into a set, so repeats collapse. For example, three
            // messages with only a delete date, only an edit date, and neither give one deleted
            // id, one edited and one added message.
            messageJson.deletingDate != null -> deletedMessages.add(MessageId(messageJson.id))
            messageJson.updatingDate != null -> editedMessages.add(messageJson.asMessage())
            else -> addedMessages.add(messageJson.asMessage())
        }
    } ?: return ConversationUpdate.empty()

    // This is reached only when updates and its message list are present. The bucketing above
    // tests the raw date strings, so a message whose delete date fails to parse is still treated
    // as deleted.
    val summary = with(updates.conversationInfo) {
        ConversationSummary(
            id = ConversationId(id),
            name = name,
            participantId = ParticipantId(participantUid),
            participantStatus = participantStatus.asParticipantStatus(),
            avatarURL = avatarURL,
            unreadCount = unreadCount,
            lastModificationTime = lastModificationTime,
            lastMessage = lastMessage.asConversationSummaryMessage()
        )
    }

    val messages = MessagesUpdate(
        addedMessages = addedMessages,
        editedMessages = editedMessages,
        deletedMessageIds = deletedMessages
    )
    return ConversationUpdate(
        messages = messages,
        conversationSummary = summary
    )
}

/**
 * The when is exhaustive without an else branch, so adding a JSON status constant stops
 * compilation until it is mapped here.
 */
private fun ParticipantStatusJson.asParticipantStatus() = when (this) {
    ParticipantStatusJson.ACTIVE -> ParticipantStatus.ACTIVE
    ParticipantStatusJson.INACTIVE -> ParticipantStatus.INACTIVE
    ParticipantStatusJson.DELETED -> ParticipantStatus.DELETED
    ParticipantStatusJson.NOT_AVAILABLE -> ParticipantStatus.NOT_AVAILABLE
}

/**
 * Null attachments become an empty list. Only creationDate is strict; an unparseable updatingDate
 * or deletingDate is stored as null instead of failing.
 */
fun MessageJson.asMessage() = Message(
    id = MessageId(id),
    senderId = ParticipantId(senderUid),
    text = MessageText(text ?: ""),
    attachments = attachments?.map { it.asAttachment() } ?: emptyList(),
    attachedCourse = attachedCourse,
    creationDate = creationDate.parseZonedDateTimeOrThrow(),
    updatingDate = updatingDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
    deletingDate = deletingDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }
)

/**
 * This fails the same way as asMessage when creationDate cannot be parsed.
 */
fun LastMessageJson.asConversationSummaryMessage() = ConversationSummaryMessage(
    id = MessageId(id),
    date = creationDate.parseZonedDateTimeOrThrow(),
    text = MessageText(text ?: ""),
    hasAttachments = hasAttachments,
    senderId = ParticipantId(senderUid)
)

private fun String.parseZonedDateTimeOrThrow(): ZonedDateTime {
    return ZonedDateTimeUtils.parseZonedDateTime(this)
        ?: throw IllegalArgumentException("Invalid date format in conversation last text")
}

/**
 * with(name) makes the file name the receiver of attachmentType(), so the kind follows the name's
 * extension.
 */
fun AttachmentJson.asAttachment() = with(name) { Attachment(AttachmentId(uid), name, attachmentType()) }

/**
 * The shared extension sets are tried first, then the exact single-extension checks. An extension
 * found nowhere gives UNKNOWN.
 */
fun String.attachmentType() = with(FileUtils.getFilenameExtension(this)) {
    when {
        FileUtils.Ext.IMAGES.contains(this) -> AttachmentType.IMAGE
        FileUtils.Ext.VIDEO.contains(this) -> AttachmentType.VIDEO
        FileUtils.Ext.AUDIO.contains(this) -> AttachmentType.AUDIO
        FileUtils.Ext.DOC.contains(this) -> AttachmentType.DOC
        FileUtils.Ext.HTML.contains(this) -> AttachmentType.HTML
        FileUtils.Ext.TABLE.contains(this) -> AttachmentType.TABLE
        FileUtils.Ext.PRESENTATION.contains(this) -> AttachmentType.PRESENTATION
        // These are exact string matches on the extracted extension; for instance, an extension of
        // "scenario" maps to DIALOG.
        this == "pdf" -> AttachmentType.PDF
        this == "zip" -> AttachmentType.ZIP
        this == "url" -> AttachmentType.URL
        this == "quiz" -> AttachmentType.QUIZ
        this == "scenario" -> AttachmentType.DIALOG
        else -> AttachmentType.UNKNOWN
    }
}

/**
 * Copies every credential field across unchanged.
 */
fun RealTimeServiceCredentialsJson.asRealTimeServiceCredentials() = RealTimeServiceCredentials(
    webSocketUrl = webSocketUrl,
    token = token,
    timestamp = timestamp,
    userUid = userUid,
    messagingChannelName = messagingChannelName
)
