/*
 * Turns a message's stored attachments into picker attachments, one for each attachment and in the
 * same order, each marked as a remote item whose upload has not started.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_legacy.domain.Message

fun Message.attachmentsAsPicked(): List<PickedAttachment> {
    // The attachment id serves as both the item id and the remote source id, and FileUtils splits
    // the attachment name into its base name and extension.
    return attachments.map { attachment ->
        PickedAttachment(
            id = attachment.id,
            source = PickedAttachmentSource.Remote(
                id = attachment.id,
                previewUrl = "",
            ),
            type = attachment.type,
            uploadState = AttachmentUploadState.NotStarted,
            name = attachment.name,
            nameWithoutExtension = FileUtils.getFilenameWithoutExtension(attachment.name),
            extension = FileUtils.getFilenameExtension(attachment.name)
        )
    }
}
