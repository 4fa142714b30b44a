/*
 * Reports how sending a list of picked attachments is going: in progress with those attachments,
 * complete with their resulting ids, or failed.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

sealed class AttachmentListSendProgress {
    class Complete(val attachmentIds: List<AttachmentId>) : AttachmentListSendProgress()
    class InProgress(val attachments: List<PickedAttachment>) : AttachmentListSendProgress()
    class Error(val error: MessagingGatewayError) : AttachmentListSendProgress()
    /**
     * Unlike Error, this case also names the specific attachment whose upload failed.
     */
    class ErrorUpload(
        val attachment: PickedAttachment,
        val error: MessagingGatewayError
    ) : AttachmentListSendProgress()
}
