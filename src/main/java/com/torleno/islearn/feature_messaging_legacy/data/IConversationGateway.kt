/*
 * Declares the portal calls of the older messaging feature for messages, conversations and
 * attachments. Each suspend call returns a MessagingGatewayResult, which holds either the data or
 * a MessagingGatewayError. The calls that return Unit report only success or failure.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUploadDataJson
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.AttachmentUploadProgress
import com.torleno.islearn.feature_messaging_legacy.domain.MessageDraft
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import java.io.File
import kotlinx.coroutines.flow.Flow

interface IConversationGateway {

    /**
     * Identifies the read position by the conversation and the id of its last message.
     */
    suspend fun markMessagesAsRead(
        conversationId: ConversationId,
        lastMessageId: MessageId
    ): MessagingGatewayResult<Unit>

    suspend fun deleteMessage(messageId: MessageId): MessagingGatewayResult<Unit>

    /**
     * Addressed by the participant's EmployeeId, not by a conversation id.
     */
    suspend fun sendMessage(participantId: EmployeeId, draft: MessageDraft): MessagingGatewayResult<Unit>

    suspend fun getAttachmentDownloadUrl(attachment: Attachment): MessagingGatewayResult<String>

    /**
     * Looked up by conversation id, unlike getConversationUpdate, which goes by participant.
     */
    suspend fun getConversation(
        conversationId: ConversationId
    ): MessagingGatewayResult<ConversationUpdate>

    /**
     * lastModificationTime is nullable, so a caller with no previous update time passes null.
     */
    suspend fun getConversationUpdate(
        participantId: EmployeeId,
        lastModificationTime: Long?
    ): MessagingGatewayResult<ConversationUpdate>

    /**
     * Unlike the other calls, upload reports progress as a Flow instead of a single result.
     */
    fun uploadAttachment(url: String, file: File): Flow<AttachmentUploadProgress>

    /**
     * Takes and returns JSON-layer types, where the other calls use domain types.
     */
    suspend fun createAttachmentUrl(draft: AttachmentUrlDraftJson): MessagingGatewayResult<AttachmentUploadDataJson>
}
