/*
 * States a message send can report: finished, still running with its attachments, or one of
 * several failures, where only the attachment failure carries the failing attachment and the
 * gateway error.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError

public sealed class SendMessageProgress {

    public object Complete : SendMessageProgress()

    public class InProgress(
        val attachments: List<PickedAttachment>,
    ) : SendMessageProgress()

    public class ErrorSendAttachment(
        val attachment: PickedAttachment,
        val error: MessagingGatewayError,
    ) : SendMessageProgress()

    public object ErrorMessagingIsDisabled : SendMessageProgress()
    public object ErrorConnection : SendMessageProgress()
    public object ErrorUnknown : SendMessageProgress()
}
