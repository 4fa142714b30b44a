package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Only Domain carries data, wrapping a DomainError; the other cases are singletons.
 */
sealed class GetAttachmentError {
    object Unknown : GetAttachmentError()
    object NoConnection : GetAttachmentError()
    object AttachmentMaxSizeReached : GetAttachmentError()
    class Domain(val value: DomainError) : GetAttachmentError()
}
