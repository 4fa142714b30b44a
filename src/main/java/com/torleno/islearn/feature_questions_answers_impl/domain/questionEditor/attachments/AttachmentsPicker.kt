/*
 * Turns media picker results into attachment models that have a local path source and an upload
 * state of not started. Each model gets an id from a per-instance counter that keeps growing
 * across calls. The type is taken from the file's name, while the display name and the name
 * without extension come from result.name, so "photo.final.jpg" gives "photo.final".
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType

import javax.inject.Inject

class AttachmentsPicker @Inject constructor() {

    /**
     * Next id to hand out. It starts at 0 in each instance, so two separate instances can give out
     * the same ids.
     */
    private var mLastId = 0L

    fun handleResult(data: List<MediaFileData>): List<PickedAttachment> =
        data.map { result ->
            val file = result.file

            // Reads the counter before incrementing it, so three files get ids 0, 1 and 2, and the
            // next call starts at 3.
            val id = mLastId
            mLastId++

            PickedAttachment(
                id = AttachmentId(id = id.toInt()),
                source = PickedAttachmentSource.Local(path = result.file.path),
                uploadState = AttachmentUploadState.NotStarted,
                type = attachmentType(file.name),
                name = result.name,
                nameWithoutExtension = result.name.substringBeforeLast("."),
                extension = file.extension,
            )
        }
}
