/*
 * Holds one attachment picked for a message: its source, kind, upload state, and file name split
 * into base and extension.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.AttachmentType

public data class PickedAttachment(
    val source: PickedAttachmentSource,
    val type: AttachmentType,
    val uploadState: AttachmentUploadState,
    val name: String,
    val nameWithoutExtension: String,
    val extension: String,
)
