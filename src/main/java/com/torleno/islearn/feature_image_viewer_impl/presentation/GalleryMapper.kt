/*
 * Turns assignment attachments into viewer images. The preview-url use case runs over the whole
 * list, and each result becomes an Image with the attachment's id as a string, its title as the
 * name, its preview url and no delete option.
 */
package com.torleno.islearn.feature_image_viewer_impl.presentation

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId

/**
 * An assignment's image attachments as the viewer's images, each loaded from where its preview is.
 */
class GalleryMapper(
    private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase,
) {
    /**
     * Produces one image per preview the use case returns, in its order. isSelected keeps its
     * default false, so no image is marked as shown.
     */
    suspend fun map(attachments: List<Attachment>): List<Image> =
        getAttachmentsPreviewUrl(attachments).map { preview ->
            Image(
                id = ImageId(preview.attachment.id.toString()),
                name = preview.attachment.title,
                url = preview.imageUrl,
                isDeletable = false,
            )
        }
}
