package com.torleno.islearn.feature_messaging_impl.domain

/**
 * Data class, so attachments with equal id, name and type compare equal.
 */
data class Attachment(
    val id: AttachmentId,
    val name: String,
    val type: AttachmentType,
)
