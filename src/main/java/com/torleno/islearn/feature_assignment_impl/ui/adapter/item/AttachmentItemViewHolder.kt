/*
 * Shows one attachment row: its title, file icon, divider, click handlers keyed by item id, and
 * the delete or download controls chosen by the item type. A full bind sets everything. A payload
 * bind refreshes only the views named by ItemDiff entries, but it always sets the listeners and
 * the divider again. setType picks between the delete button and the download status icon, and
 * setLoadingState maps the item's LoadingState to an icon status and controls whether the
 * manual-download tap area shows.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.item

import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_assignment_impl.databinding.ItemAssignmentAttachBinding
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

internal class AttachmentItemViewHolder(
    private val binding: ItemAssignmentAttachBinding,
    private val onClick: (id: Long) -> Unit,
    private val onDownload: (id: Long) -> Unit,
    private val onDelete: (id: Long) -> Unit = { },
    onInitGuidelines: (Guideline?, Guideline?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    // The guidelines are handed to the callback once, when the holder is created, and not on each
    // bind.
    init {
        onInitGuidelines(
            binding.guidelineLeft,
            binding.guidelineRight
        )
    }

    fun bind(item: AttachmentItem.List, isLastItem: Boolean) = with(binding) {
        attachTitle.text = item.title
        attachFileImage.setImageResource(item.fileImage)
        // The listeners are set again on each bind so they capture the current item's id, and a
        // recycled holder reports its new item.
        clickableArea.setOnClickListener { onClick(item.id) }
        downloadClickableArea.setOnClickListener { onDownload(item.id) }
        imgDelete.setOnClickListener { onDelete(item.id) }
        bottomDivider.isVisible = !isLastItem
        setType(binding, item)
    }

    fun bind(item: AttachmentItem.List, isLastItem: Boolean, payloads: MutableList<Any>) = with(binding) {
        // Every payload that is a List is read. Its ItemDiff entries choose which views to
        // refresh, and any other values are ignored.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            when (it) {
                ItemDiff.TITLE -> {
                    attachTitle.text = item.title
                }

                ItemDiff.IMAGE -> {
                    attachFileImage.setImageResource(item.fileImage)
                }

                // For the loading type, refreshing the type also refreshes the loading state
                // through setType.
                ItemDiff.TYPE -> setType(binding, item)
                ItemDiff.LOADING_PROGRESS -> setLoadingState(binding, item)
            }
        }

        // These are set on partial binds too, so the listeners always hold the latest item.
        clickableArea.setOnClickListener { onClick(item.id) }
        downloadClickableArea.setOnClickListener { onDownload(item.id) }
        imgDelete.setOnClickListener { onDelete(item.id) }
        bottomDivider.isVisible = !isLastItem
    }

    private fun setType(
        binding: ItemAssignmentAttachBinding,
        item: AttachmentItem.List
    ) = with(binding) {
        // The close-button type hides every download control. The loading type shows the status
        // icon and leaves the tap area's visibility to setLoadingState.
        when (item.type) {
            AttachmentItem.List.Type.WITH_CLOSE_BUTTON -> {
                imgDelete.visible()
                downloadStatusIcon.gone()
                downloadClickableArea.gone()
            }

            AttachmentItem.List.Type.WITH_LOADING_PROGRESS -> {
                imgDelete.gone()
                downloadStatusIcon.visible()
                setLoadingState(binding, item)
            }
        }
    }

    private fun setLoadingState(
        binding: ItemAssignmentAttachBinding,
        item: AttachmentItem.List
    ) = with(binding) {
        // The tap area follows only isManualDownloadEnabled and does not depend on the loading
        // state.
        downloadClickableArea.isVisible = item.isManualDownloadEnabled
        downloadStatusIcon.update(
            status = when (item.loadingState) {
                // Uploads and downloads share the in-progress icon, both driven by
                // loadingProgress.
                LoadingState.DOWNLOADING, LoadingState.UPLOADING -> {
                    DownloadsIconStatus.InProgress(item.loadingProgress)
                }

                LoadingState.DOWNLOADED,
                LoadingState.PARTIALLY_DOWNLOADED -> DownloadsIconStatus.Completed

                // An idle item shows the same icon as one that cannot be downloaded.
                LoadingState.IDLE,
                LoadingState.NOT_DOWNLOADABLE -> {
                    DownloadsIconStatus.NotDownloadable
                }

                LoadingState.FAILED -> DownloadsIconStatus.Error
                LoadingState.QUEUED -> DownloadsIconStatus.Waiting
            }
        )
    }

}
