package com.torleno.islearn.feature_assignment_impl.presentation

sealed interface AttachmentsState {

    data class Visible(
        val previews: List<AttachmentItem.Preview>,
        val attachments: List<AttachmentItem.List>,
    ) : AttachmentsState

    object Hidden : AttachmentsState

    /**
     * Used to define the type of view that will be used to display attachments.
     */
    enum class PreviewType {
        /**
         * Only this type caps previews at eight and shows a counter on the last one.
         */
        INFO_VIEW,
        EDITOR,
        VIEW
    }

    /**
     * Used to define the type of view that will be used to display attachment items.
     */
    enum class ItemType {
        INFO_VIEW, // with loading progress
        EDITOR // with close button
    }

}
