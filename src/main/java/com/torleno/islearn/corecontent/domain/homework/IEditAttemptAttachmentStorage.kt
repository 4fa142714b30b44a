/*
 * Manages the attachments being edited for a piece of content: adding a media file, watching the
 * edited list as a stream, and deleting a local attachment by id.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import kotlinx.coroutines.flow.Flow

interface IEditAttemptAttachmentStorage {
    suspend fun addMediaFileToAttachments(
        contentId: Long,
        mediaFile: MediaFile
    )

    suspend fun getEditedAttachmentsFlow(
        contentId: Long,
        courseId: Long?
    ): Flow<List<Attachment>?>

    suspend fun deleteLocalAttachment(
        contentId: Long,
        attachmentId: Long
    )
}
