/*
 * Lists picked file attachments with a type icon, a name and an upload status. Each bind sets the
 * name and icon. The item's upload state then decides whether the delete icon or the status
 * indicator is visible, and a delete handler passes the item's id to onRemove. Rows are compared
 * with the shared PickedAttachmentsItemCallback.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.core_ui_kit.databinding.ItemBaseFilePickedAttachmentBinding
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentsItemCallback
import com.torleno.islearn.feature_media_picker_api.ui.iconRes

internal class PickedFileAttachmentsAdapter(
    private val onRemove: (AttachmentId) -> Unit,
) : SimpleBaseAdapter<PickedAttachment>(PickedAttachmentsItemCallback) {

    inner class ViewHolder(
        private val binding: ItemBaseFilePickedAttachmentBinding,
    ) : SimpleBaseAdapter.ViewHolder<PickedAttachment>(binding.root) {

        override fun bind(item: PickedAttachment) {
            binding.apply {
                name.text = item.name
                icon.setImageResource(item.type.iconRes())
                bindUploadProgress(item)
                setListener(item)
            }
        }

        /**
         * Runs on every bind because recycled holders move between items. The lambda captures this
         * item's id, so a tap removes the row that is currently shown.
         */
        private fun setListener(item: PickedAttachment) {
            binding.apply {
                imgDelete.onClick { onRemove(item.id) }
            }
        }

        /**
         * Delete is offered only in NotStarted. In every other state the delete icon is hidden and
         * the status indicator takes its place, so a queued, uploading or finished file cannot be
         * removed from this row.
         */
        private fun bindUploadProgress(att: PickedAttachment) {
            with(binding) {
                // Each branch sets both views explicitly, which matters because a recycled row may
                // arrive showing the opposite configuration.
                when (val state = att.uploadState) {
                    AttachmentUploadState.NotStarted -> {
                        imgDelete.visible()
                        downloadIcons.gone()
                    }

                    AttachmentUploadState.InQueue -> {
                        imgDelete.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.Waiting)
                    }

                    is AttachmentUploadState.InProgress -> {
                        imgDelete.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.InProgress(state.progress.toInt()))
                    }

                    AttachmentUploadState.Complete -> {
                        imgDelete.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.Completed)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated unattached (false) because RecyclerView adds it to the parent
        // itself.
        val binding = ItemBaseFilePickedAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
