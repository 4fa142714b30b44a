/*
 * Declares the conversation calls against the messaging backend. Seven of its eight members wrap
 * their payload in MessagingGatewayResult, and uploadAttachment is the only one that streams its
 * result.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUploadDataJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUrlDraftJson
import java.io.File
import kotlinx.coroutines.flow.Flow

internal interface IConversationGateway {

    /**
     * Marks messages as read up to a single last message id rather than taking a list of ids.
     */
    fun markMessagesAsRead(
        conversationId: ConversationId,
        lastMessageId: MessageId
    ): MessagingGatewayResult<Any>

    fun deleteMessage(messageId: MessageId): MessagingGatewayResult<Unit>

    fun sendMessage(participantId: ParticipantId, draft: MessageDraft): MessagingGatewayResult<Any>
    fun getAttachmentDownloadUrl(attachment: Attachment): MessagingGatewayResult<String>
    fun getConversation(
        conversationId: ConversationId
    ): MessagingGatewayResult<ConversationUpdate>

    /**
     * A null lastModificationTime is allowed, so a caller with no earlier modification time can
     * still request an update.
     */
    fun getConversationUpdate(
        participantId: ParticipantId,
        lastModificationTime: Long?
    ): MessagingGatewayResult<ConversationUpdate>

    /**
     * Reports through a Flow of AttachmentUploadProgress instead of one result, so callers must
     * collect it to follow the upload.
     */
    fun uploadAttachment(url: String, file:File) : Flow<AttachmentUploadProgress>
    /**
     * Turns an AttachmentUrlDraftJson into AttachmentUploadDataJson, wrapped like the other
     * gateway results.
     */
    fun createAttachmentUrl(draft: AttachmentUrlDraftJson): MessagingGatewayResult<AttachmentUploadDataJson>
}
