/*
 * Turns a list of domain attachments into an AttachmentsState for display. An empty list yields
 * Hidden. Otherwise the use case resolves preview URLs for all attachments, image results become
 * Preview items and the rest become List items. PreviewType decides each preview's decoration and
 * whether it may load, and for INFO_VIEW it trims the previews to MAX_PREVIEW_COUNT with a counter
 * on the last one shown. ItemType picks the list row style.
 */
package com.torleno.islearn.feature_assignment_impl.presentation

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.corefeature.FilesUIHelper
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import javax.inject.Inject

class AttachmentMapper @Inject constructor(
    private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase
) {

    suspend fun map(
        previewType: AttachmentsState.PreviewType,
        itemType: AttachmentsState.ItemType,
        attachments: List<Attachment>
    ): AttachmentsState {
        // Empty input returns before the preview URL use case is called.
        return if (attachments.isEmpty()) {
            AttachmentsState.Hidden
        } else {
            mapWithPreviews(
                attachments = attachments,
                itemType = itemType,
                previewType = previewType
            )
        }
    }

    fun separateImages(attachments: List<Attachment>): List<Attachment> {
        return attachments.filter { it.isImage }
    }

    private suspend fun mapWithPreviews(
        attachments: List<Attachment>,
        previewType: AttachmentsState.PreviewType,
        itemType: AttachmentsState.ItemType,
    ): AttachmentsState.Visible {
        // All attachments go through the use case in one call. Its results are then split on
        // attachment.isImage: images come first in the pair and all other files second, and only
        // the attachment of the latter is kept.
        val (previews, listItems) = getAttachmentsPreviewUrl.invoke(
            attachments = attachments
        ).partition { it.attachment.isImage }
        // List items are built here with manual download turned off.
        return AttachmentsState.Visible(
            previews = previews.mapPreviews(previewType = previewType),
            attachments = listItems.map { it.attachment.toAttachmentItemList(
                type = itemType,
                isManualDownloadEnabled = false
            ) }
        )
    }

    private fun List<GetAttachmentsPreviewUrlUseCase.Result>.mapPreviews(
        previewType: AttachmentsState.PreviewType
    ): List<AttachmentItem.Preview> {
        // hasMore is computed on the full result list before any trimming, so 10 images give true
        // and exactly 8 give false.
        val hasMore = size > MAX_PREVIEW_COUNT
        val items = map { preview ->
            AttachmentItem.Preview(
                id = preview.attachment.id,
                title = preview.attachment.title,
                loadingState = preview.attachment.loadingState,
                loadingProgress = preview.attachment.loadingPercent,
                imageUrl = preview.imageUrl,
                type = getPreviewType(previewType, preview, hasMore),
                canLoad = if (preview.attachment.loadingState == LoadingState.DOWNLOADED || previewType == AttachmentsState.PreviewType.EDITOR) {
                    // Downloaded images and every preview in EDITOR mode can load; otherwise the
                    // use case's canLoadPreview decides.
                    true
                } else {
                    preview.canLoadPreview
                }
            )
        }
        // Only INFO_VIEW trims the list; EDITOR and VIEW return every preview.
        return when (previewType) {
            AttachmentsState.PreviewType.INFO_VIEW -> {
                if (hasMore) {
                    items.take(MAX_PREVIEW_COUNT)
                } else {
                    items
                }
            }

            AttachmentsState.PreviewType.EDITOR -> items
            AttachmentsState.PreviewType.VIEW -> items
        }
    }

    private fun List<GetAttachmentsPreviewUrlUseCase.Result>.getPreviewType(
        type: AttachmentsState.PreviewType,
        preview: GetAttachmentsPreviewUrlUseCase.Result,
        hasMore: Boolean,
    ): AttachmentItem.Preview.Type =
        when (type) {
            AttachmentsState.PreviewType.INFO_VIEW -> {
                // With 10 previews, remainingCount is 3 and maxCount is 2, and the item at index 7
                // counts as last. That item shows 3: the two hidden previews plus itself, since
                // the counter covers it.
                val remainingCount: Int = this.size - MAX_PREVIEW_COUNT + 1
                val maxCount = this.size - MAX_PREVIEW_COUNT

                val isLast: Boolean = this.indexOf(preview) + 1 == MAX_PREVIEW_COUNT

                if (isLast && maxCount > 0 && hasMore) {
                    AttachmentItem.Preview.Type.ContentWithCounter(remainingCount)
                } else {
                    AttachmentItem.Preview.Type.ContentWithLoadingProgress
                }
            }

            AttachmentsState.PreviewType.EDITOR -> AttachmentItem.Preview.Type.ContentWithCloseButton
            else -> AttachmentItem.Preview.Type.Content
        }

    /**
     * The file icon comes from the title's extension via FilesUIHelper.
     */
    private fun Attachment.toAttachmentItemList(
        type: AttachmentsState.ItemType,
        isManualDownloadEnabled: Boolean
    ): AttachmentItem.List {
        return AttachmentItem.List(
            id = id,
            title = title,
            loadingState = loadingState,
            loadingProgress = loadingPercent,
            isManualDownloadEnabled = isManualDownloadEnabled,
            fileImage = FilesUIHelper.getFileExtensionIconImageResource(title),
            type = when (type) {
                AttachmentsState.ItemType.INFO_VIEW -> AttachmentItem.List.Type.WITH_LOADING_PROGRESS
                AttachmentsState.ItemType.EDITOR -> AttachmentItem.List.Type.WITH_CLOSE_BUTTON
            }
        )
    }

    private companion object {

        /**
         * Limit on previews shown in INFO_VIEW; the eighth preview carries the overflow counter.
         */
        const val MAX_PREVIEW_COUNT = 8

    }

}
