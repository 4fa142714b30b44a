/*
 * Shows the file attachments picked in the message input as a list, one row per PickedAttachment
 * with its name, a type icon and its upload state. Each row shows either the delete button or the
 * upload status icon, never both. The delete button reports the row's adapter position to
 * onRemove. SimpleBaseAdapter uses PickedAttachmentsItemCallback to compare items.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view.messageInput

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentsItemCallback
import com.torleno.islearn.feature_media_picker_api.ui.iconRes
import com.torleno.islearn.feature_messaging_impl.databinding.ItemMessageFilePickedAttachmentBinding

class PickedFileAttachmentsAdapter(
    private val onRemove: (Int) -> Unit
) : SimpleBaseAdapter<PickedAttachment>(PickedAttachmentsItemCallback) {
    /**
     * Inflates with the parent's context instead of the passed inflater, and with attachToRoot
     * false so that the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        binding = ItemMessageFilePickedAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onRemove = onRemove
    )

    class ViewHolder(
        private val binding: ItemMessageFilePickedAttachmentBinding,
        private val onRemove: (Int) -> Unit
    ) : SimpleBaseAdapter.ViewHolder<PickedAttachment>(binding.root) {
        override fun bind(item: PickedAttachment) = with(binding) {
            name.text = item.name
            icon.setImageResource(item.type.iconRes())
            bindUploadProgress(item)
            setListener()
        }

        private fun setListener() = with(binding) {
            // The position is read when the click happens, not at bind time, so it stays current
            // after rows above are removed. It is -1 (NO_POSITION) if the holder no longer maps to
            // an item.
            imgDelete.onClick { onRemove(bindingAdapterPosition) }
        }

        private fun bindUploadProgress(attachment: PickedAttachment) = with(binding) {
            when (val uploadState = attachment.uploadState) {
                // Only an attachment whose upload has not started can be deleted. Once it is
                // queued, uploading or complete, the delete button is hidden and the status icon
                // is shown.
                AttachmentUploadState.NotStarted -> {
                    imgDelete.visible()
                    downloadIcons.gone()
                }

                AttachmentUploadState.Complete -> {
                    imgDelete.gone()
                    downloadIcons.visible()
                    downloadStatus.update(DownloadsIconStatus.Completed)
                }

                is AttachmentUploadState.InProgress -> {
                    imgDelete.gone()
                    downloadIcons.visible()
                    // If progress is fractional, toInt truncates it, so 42.9 is shown as 42.
                    downloadStatus.update(DownloadsIconStatus.InProgress(uploadState.progress.toInt()))
                }

                AttachmentUploadState.InQueue -> {
                    imgDelete.gone()
                    downloadIcons.visible()
                    downloadStatus.update(DownloadsIconStatus.Waiting)
                }
            }
        }
    }
}
