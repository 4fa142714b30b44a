/*
 * Shows the attachments picked for a message as thumbnail cards, loaded through the injected image
 * loader from a local file path or a remote preview URL. Each bind sets the name, shows either a
 * delete control or an upload status icon, and wires taps to the onRemove and onClick callbacks,
 * which receive the adapter position. Removal plays a shrink-and-fade animation first and reports
 * the position only when it ends.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view.messageInput

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentsItemCallback
import com.torleno.islearn.feature_messaging_impl.databinding.ItemMessageMediaPickedAttachmentBinding

import java.io.File

internal class PickedMediaAttachmentsAdapter(
    private val onRemove: (Int) -> Unit,
    private val onClick: (Int) -> Unit,
    private val imageLoader: IImageLoader
) : SimpleBaseAdapter<PickedAttachment>(PickedAttachmentsItemCallback) {

    /**
     * The removal animation slides the card 250 pixels down while it shrinks to zero and fades
     * out, over 150 ms.
     */
    companion object {
        private const val ANIMATION_DURATION = 150L
        private const val TRANSLATION_Y = 250f
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMessageMediaPickedAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemMessageMediaPickedAttachmentBinding
    ) : SimpleBaseAdapter.ViewHolder<PickedAttachment>(binding.root) {

        /**
         * The corner shape does not depend on the item, so it is set once per holder.
         */
        init {
            binding.image.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(binding.root.context.dimen(R.dimen.Radius_Tiny).toFloat()).build()
        }

        /**
         * A local path becomes a file URI string, so both sources reach the loader as a string.
         */
        override fun bind(item: PickedAttachment): Unit = with(binding) {
            val imageSource = when (val itemSource = item.source) {
                is PickedAttachmentSource.Local -> Uri.fromFile(File(itemSource.path)).toString()
                is PickedAttachmentSource.Remote -> itemSource.previewUrl
            }
            // A remote item with a null preview URL updates nothing here, so the recycled view
            // keeps its previous content and listeners.
            imageSource?.let {
                imageLoader.load(it, image)
                name.text = item.name
                setUploadProgress(item)
                setListener()
            }
        }

        /**
         * These resets are needed because a recycled view may still hold the end state of an
         * earlier removal animation.
         */
        private fun setListener() = with(binding) {
            root.alpha = 1f
            root.translationY = 0f
            root.scaleX = 1f
            root.scaleY = 1f
            deleteButtonClickableArea.onClick {
                // The position is read when the animation ends, not at the tap, so it reflects
                // list changes made in the meantime.
                root.animate()
                    .translationY(TRANSLATION_Y)
                    .alpha(0f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction { onRemove(bindingAdapterPosition) }
                    .start()
            }
            root.onClick { onClick(bindingAdapterPosition) }
        }

        /**
         * Only NotStarted shows the delete control. Queued, uploading and finished attachments
         * show the status icon instead and cannot be removed from the card.
         */
        private fun setUploadProgress(attachment: PickedAttachment) = with(binding) {
            when (val state = attachment.uploadState) {
                AttachmentUploadState.NotStarted -> {
                    deleteButton.visible()
                    deleteButtonClickableArea.visible()
                    downloadIcons.gone()
                }

                AttachmentUploadState.Complete -> {
                    deleteButton.gone()
                    deleteButtonClickableArea.gone()
                    downloadIcons.visible()
                    downloadStatus.update(DownloadsIconStatus.Completed)
                }

                is AttachmentUploadState.InProgress -> {
                    deleteButton.gone()
                    deleteButtonClickableArea.gone()
                    downloadIcons.visible()
                    // A fractional progress is truncated by toInt, so 42.7 shows as 42.
                    downloadStatus.update(DownloadsIconStatus.InProgress(state.progress.toInt()))
                }

                AttachmentUploadState.InQueue -> {
                    deleteButton.gone()
                    deleteButtonClickableArea.gone()
                    downloadIcons.visible()
                    downloadStatus.update(DownloadsIconStatus.Waiting)
                }
            }
        }
    }
}
