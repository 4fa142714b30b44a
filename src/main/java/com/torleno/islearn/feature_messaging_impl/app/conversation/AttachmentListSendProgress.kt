package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError
import com.torleno.islearn.feature_messaging_impl.domain.AttachmentId

sealed class AttachmentListSendProgress {
    /**
     * ErrorUpload names the attachment that failed, while Error carries only a gateway error, not
     * tied to an attachment.
     */
    class Complete(val attachmentIds: List<AttachmentId>) : AttachmentListSendProgress()
    class InProgress(val attachments: List<PickedAttachment>) : AttachmentListSendProgress()
    class Error(val error: MessagingGatewayError) : AttachmentListSendProgress()
    class ErrorUpload(
        val attachment: PickedAttachment,
        val error: MessagingGatewayError
    ) : AttachmentListSendProgress()
}
