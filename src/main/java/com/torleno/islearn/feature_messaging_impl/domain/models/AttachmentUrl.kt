package com.torleno.islearn.feature_messaging_impl.domain.models

/**
 * Where an attachment of a message is downloaded from.
 */
data class AttachmentUrl(
    val id: AttachmentId,
    val url: String,
)
