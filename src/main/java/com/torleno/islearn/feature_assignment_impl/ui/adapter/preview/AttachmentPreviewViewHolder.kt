/*
 * Binds one preview cell. The full bind sets the image, the type overlays and the listeners. The
 * payload bind reapplies only the parts named by the PreviewDiff flags from
 * AttachmentPreviewDiffUtil and then rebinds the listeners.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.preview

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.ItemAssignmentPreviewAttachBinding
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

/**
 * An image attachment's square preview: the picture (where it may be loaded), with the count of the
 * images not shown on the last one, a delete button in the editor, or its download state.
 */
internal class AttachmentPreviewViewHolder(
    private val binding: ItemAssignmentPreviewAttachBinding,
    private val onOpen: (Long) -> Unit,
    private val onDelete: (Long) -> Unit,
    private val imageLoader: RequestManager,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AttachmentItem.Preview) {
        setImage(item)
        setType(item)
        setListeners(item)
    }

    /**
     * Each payload is a list of flags, and several may queue for one cell, so they are flattened
     * first. A flag that appears twice reapplies its part twice, and payloads that are not lists
     * are ignored.
     */
    fun bind(item: AttachmentItem.Preview, payloads: MutableList<Any>) {
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            when (it) {
                PreviewDiff.IMAGE -> setImage(item)
                // Loading state drives both the icons' visibility and their status, so it goes
                // through setType.
                PreviewDiff.TYPE, PreviewDiff.LOADING_STATE -> setType(item)
                PreviewDiff.TITLE -> binding.image.contentDescription = item.title
            }
        }
        // Rebound whatever flags arrived, since the lambdas capture this item's id.
        setListeners(item)
    }

    private fun setImage(item: AttachmentItem.Preview) = with(binding) {
        image.contentDescription = item.title
        // The URL is used only when canLoad is true. Otherwise the pending Glide request is
        // cleared and the drawable emptied, so a recycled cell keeps no earlier picture.
        val url = item.imageUrl?.takeIf { item.canLoad }
        if (url == null) {
            imageLoader.clear(image)
            image.setImageDrawable(null)
        } else {
            imageLoader.load(url).centerCrop().into(image)
        }
    }

    private fun setType(item: AttachmentItem.Preview) = with(binding) {
        val type = item.type
        counterOverlay.isVisible = type is AttachmentItem.Preview.Type.ContentWithCounter
        counter.isVisible = type is AttachmentItem.Preview.Type.ContentWithCounter
        // The text is set only for a counter type, so a hidden counter may keep stale text.
        if (type is AttachmentItem.Preview.Type.ContentWithCounter) {
            counter.text = root.context.getString(R.string.preview_counter, type.count)
        }
        deleteButton.isVisible = type is AttachmentItem.Preview.Type.ContentWithCloseButton
        downloadIcons.isVisible = type is AttachmentItem.Preview.Type.ContentWithLoadingProgress &&
            item.loadingState != LoadingState.IDLE && item.loadingState != LoadingState.NOT_DOWNLOADABLE
        // Updated for every type, even while the icons are hidden; the when has no else, so it
        // must cover every LoadingState, for example UPLOADING at progress 30 gives
        // InProgress(30).
        downloadStatusIcon.update(
            when (item.loadingState) {
                LoadingState.DOWNLOADING, LoadingState.UPLOADING -> DownloadsIconStatus.InProgress(item.loadingProgress)
                LoadingState.DOWNLOADED, LoadingState.PARTIALLY_DOWNLOADED -> DownloadsIconStatus.Completed
                LoadingState.FAILED -> DownloadsIconStatus.Error
                LoadingState.QUEUED -> DownloadsIconStatus.Waiting
                LoadingState.IDLE, LoadingState.NOT_DOWNLOADABLE -> DownloadsIconStatus.NotDownloadable
            }
        )
    }

    private fun setListeners(item: AttachmentItem.Preview) = with(binding) {
        // Both callbacks pass the item id, not the adapter position.
        root.setOnClickListener { onOpen(item.id) }
        deleteButton.setOnClickListener { onDelete(item.id) }
    }
}
