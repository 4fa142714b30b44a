/*
 * Converts the messaging API's JSON message payloads into domain ChatMessage objects. The list
 * overload passes each item through the single-message overload. That overload builds ids, parses
 * timestamps, wraps the subject and attachments, and hands type-specific fields to the private
 * mapType extension. The mapper keeps no state, so its methods can be called in any order and from
 * any caller.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import com.torleno.islearn.feature_messaging_impl.data.json.messages.GroupChatMessageTypeJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessagesListJson
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.domain.models.MessageAttachment
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

internal class MessageJsonDataMapper @Inject constructor() {

    fun map(json: MessagesListJson): List<ChatMessage> =
        json.items.map { map(it) }

    /**
     * createdAt falls back to the current time when parsing fails. updatedAt and deletedAt stay
     * null only when the JSON omits them; a present but unparsable value also becomes the current
     * time. A null subject name becomes "", a null attachments list becomes an empty list, and
     * every attachment takes its type from its file name, gets a null imageUrl and repeats the
     * parent message id.
     */
    fun map(json: MessageJson): ChatMessage =
        ChatMessage(
            id = ChatMessageId(json.id),
            type = json.mapType(),
            createdAt = ZonedDateTimeUtils.parseZonedDateTime(json.createdAt) ?: ZonedDateTime.now(),
            updatedAt = json.updatedAt?.let { ZonedDateTimeUtils.parseZonedDateTime(it) ?: ZonedDateTime.now() },
            deletedAt = json.deletedAt?.let { ZonedDateTimeUtils.parseZonedDateTime(it) ?: ZonedDateTime.now() },
            subject = json.subject?.let { ChatMessageSubject(it.id, it.name ?: "") },
            attachments = json.attachments?.map { data ->
                MessageAttachment(
                    id = AttachmentId(data.id),
                    name = data.name,
                    type = attachmentType(data.name),
                    size = data.fileSize,
                    imageUrl = null,
                    messageId = ChatMessageId(json.id),
                )
            } ?: emptyList()
        )

    /**
     * The when is used as an expression with no else branch, so the compiler requires a branch for
     * every GroupChatMessageTypeJson value and any new value must be handled here.
     */
    private fun MessageJson.mapType(): ChatMessageType =
        when (type) {
            GroupChatMessageTypeJson.USER_MESSAGE ->
                ChatMessageType.UserMessage(
                    text = text,
                    authorId = EmployeeId(authorId),
                )

            // In this branch and the next, a missing addedOrExcludedMemberIds yields an empty
            // member list rather than null.
            GroupChatMessageTypeJson.MEMBERS_ADDED ->
                ChatMessageType.MembersAdded(
                    authorId = EmployeeId(authorId),
                    memberIds = addedOrExcludedMemberIds?.map { EmployeeId(it) } ?: emptyList(),
                )

            GroupChatMessageTypeJson.MEMBERS_REMOVED ->
                ChatMessageType.MembersRemoved(
                    authorId = EmployeeId(authorId),
                    memberIds = addedOrExcludedMemberIds?.map { EmployeeId(it) } ?: emptyList(),
                )

            // Missing ids here and in the owner-change branch are replaced by "" before being
            // wrapped, so EmployeeId is never built from null.
            GroupChatMessageTypeJson.MEMBER_LEFT ->
                ChatMessageType.MemberLeft(
                    memberId = EmployeeId(leavedMemberId ?: ""),
                )

            GroupChatMessageTypeJson.CHAT_OWNER_CHANGED ->
                ChatMessageType.ChatOwnerChanged(
                    previousOwnerId = EmployeeId(previousOwnerId ?: ""),
                    currentOwnerId = EmployeeId(currentOwnerId ?: ""),
                )

            GroupChatMessageTypeJson.CHAT_TITLE_CHANGED ->
                ChatMessageType.ChatTitleChanged(
                    authorId = EmployeeId(authorId),
                )
        }
}
