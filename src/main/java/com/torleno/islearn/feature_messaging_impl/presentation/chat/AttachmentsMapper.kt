/*
 * Turns picked media files into attachments not yet uploaded. Each gets its local path as source,
 * a type judged from its name, and its name split at the last dot.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import javax.inject.Inject

/** Picked files as attachments of the message being written, numbered from [firstId]. */
class AttachmentsMapper @Inject constructor() {
    /**
     * Ids follow list position from firstId: with firstId 5, a.pdf and notes get 5 and 6. notes
     * has no dot, so its extension is empty, and archive.tar.gz splits into archive.tar and gz.
     */
    fun map(files: List<MediaFileData>, firstId: Int): List<PickedAttachment> = files.mapIndexed { index, file ->
        PickedAttachment(
            id = AttachmentId(id = firstId + index),
            source = PickedAttachmentSource.Local(file.file.path),
            type = attachmentType(file.name),
            uploadState = AttachmentUploadState.NotStarted,
            name = file.name,
            nameWithoutExtension = file.name.substringBeforeLast('.'),
            extension = file.name.substringAfterLast('.', ""),
        )
    }
}
