package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError

/**
 * How sending a message goes: the attachments' uploads, then its success or the failure that
 * stopped it.
 */
sealed class SendMessageProgress {
    object Success : SendMessageProgress()

    /**
     * Unlike the data classes elsewhere, InProgress and ErrorSendAttachment compare by identity,
     * so two equal-looking instances are never equal.
     */
    class InProgress(
        val attachments: List<PickedAttachment>,
    ) : SendMessageProgress()

    sealed class Failure : SendMessageProgress()

    class ErrorSendAttachment(
        val attachment: PickedAttachment,
        val error: MessagingGatewayError,
    ) : Failure()

    object ErrorMessagingIsDisabled : Failure()
    object ErrorConnection : Failure()
    object ErrorUnknown : Failure()

    /** The attachments are larger than the portal takes (maxSize in megabytes). */
    class ErrorAttachmentsTooLarge(val maxSize: Int) : Failure()
}
