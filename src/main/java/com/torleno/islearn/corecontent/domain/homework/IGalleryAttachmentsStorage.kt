/*
 * Streams the attachments whose ids are in the given set, optionally scoped by course, as a
 * non-null list.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import kotlinx.coroutines.flow.Flow

interface IGalleryAttachmentsStorage {
    suspend fun getGalleryAttachmentsFlow(
        courseId: Long?,
        attachmentIds: Set<Long>
    ): Flow<List<Attachment>>
}
