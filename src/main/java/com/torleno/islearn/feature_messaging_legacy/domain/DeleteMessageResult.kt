/*
 * Lists the outcomes of deleting a message; each is a singleton object, so callers can match on
 * them with when.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

sealed class DeleteMessageResult {
    object Success : DeleteMessageResult()

    object ErrorConnection : DeleteMessageResult()
    object ErrorUnknown : DeleteMessageResult()
    object MessagingIsDisabled : DeleteMessageResult()
    object MessageNotFound : DeleteMessageResult()
}
