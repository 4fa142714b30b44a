package com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor

import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The image attachments of an assignment, attempt or draft that the viewer pages through, as they
 * are stored.
 */
class AttachmentImageSource(
    private val courseId: Long?,
    private val previewIds: Set<Long>,
    private val storage: IGalleryAttachmentsStorage,
    private val mapper: GalleryMapper,
) : IImageSource {
    override suspend fun observe(): Flow<List<Image>> =
        storage.getGalleryAttachmentsFlow(courseId, previewIds)
            .map { attachments -> mapper.map(attachments.sortedBy { previewIds.indexOf(it.id) }) }
}
