package com.torleno.islearn.feature_media_picker_api.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Picked attachments are the same item when their ids match; a changed upload state redraws it.
 */
object PickedAttachmentsItemCallback : DiffUtil.ItemCallback<PickedAttachment>() {
    override fun areItemsTheSame(oldItem: PickedAttachment, newItem: PickedAttachment) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PickedAttachment, newItem: PickedAttachment) = oldItem == newItem
}
