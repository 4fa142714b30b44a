/*
 * Models messaging gateway failures as a sealed hierarchy, so a when over them can be exhaustive
 * without an else branch.
 */
package com.torleno.islearn.feature_messaging_legacy.data

/**
 * Failures reported by the messaging gateway. Only ExceptionOccurred carries data.
 */
sealed class MessagingGatewayError {
    object Unknown : MessagingGatewayError()

    object ConversationNotFound : MessagingGatewayError()

    object NoConnection : MessagingGatewayError()

    object AttachmentMaxSizeReached : MessagingGatewayError()

    object MessagingIsDisabled : MessagingGatewayError()

    object MessageNotFound : MessagingGatewayError()

    /**
     * Holds the thrown exception itself, so its type and message stay readable to whoever handles
     * this error.
     */
    class ExceptionOccurred(val ex: Exception) : MessagingGatewayError()
}
