/*
 * Maps newly picked local media files and attachments loaded from the server into PickedAttachment
 * items for the attempt rating screen. mapMediaData adds the new local files after the items
 * already picked and renumbers the local ids by position. mapAttachments builds remote items keyed
 * by the server id. The class holds no state, so the two methods can be called in any order.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attachment
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import javax.inject.Inject

class AttachmentsMapper @Inject constructor() {

    /**
     * Example: the already picked items are [Remote 42, Local 0] and two new files arrive, giving
     * four items. The old local item becomes index 1, the new files get 2 and 3, and the remote
     * item keeps 42.
     */
    fun mapMediaData(
        data: List<MediaFileData>,
        alreadyPickedAttachments: List<PickedAttachment>,
    ): List<PickedAttachment> {
        val mappedData = data.mapIndexed { idx, mediaFileData ->
            val file = mediaFileData.file
            PickedAttachment(
                id = AttachmentId("", idx),
                source = PickedAttachmentSource.Local(file.path),
                type = file.name.attachmentType(),
                uploadState = AttachmentUploadState.NotStarted,
                name = mediaFileData.name,
                nameWithoutExtension = mediaFileData.name.substringBeforeLast("."),
                extension = file.extension,
            )
        }
        // Local attachments get their ids from their position in the combined list
        return (alreadyPickedAttachments + mappedData).mapIndexed { idx, it ->
            when (it.source) {
                is PickedAttachmentSource.Local -> it.copy(id = AttachmentId("", idx))
                is PickedAttachmentSource.Remote -> it
            }
        }
    }

    fun mapAttachments(items: List<Attachment>): List<PickedAttachment> {
        return items.map {
            // The same server id fills both the string and the numeric part, and the remote source
            // carries it too.
            val attachmentId = AttachmentId(it.id.value.toString(), it.id.value)
            PickedAttachment(
                id = attachmentId,
                source = PickedAttachmentSource.Remote(attachmentId, it.downloadUrl),
                type = it.fileName.attachmentType(),
                uploadState = AttachmentUploadState.NotStarted,
                name = it.fileName,
                nameWithoutExtension = FileUtils.getFilenameWithoutExtension(it.fileName),
                extension = FileUtils.getFilenameExtension(it.fileName),
            )
        }
    }
}
