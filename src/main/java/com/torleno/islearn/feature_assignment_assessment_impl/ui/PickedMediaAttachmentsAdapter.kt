/*
 * Lists picked photos and videos as rounded thumbnails with a name, a delete button and an upload
 * status. Bind sets the name, applies the upload state, resets the row's animation properties and
 * wires the delete and tap handlers. It then resolves a thumbnail URI from the attachment source
 * and hands it to the image loader. Deleting plays a short slide-down, fade and shrink animation
 * and calls onRemove only when it ends, so the list update follows the visual exit.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ItemBaseMediaPickedAttachmentBinding
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentsItemCallback
import java.io.File

class PickedMediaAttachmentsAdapter(
    private val onRemove: (AttachmentId) -> Unit,
    private val onClick: (AttachmentId) -> Unit,
    private val imageLoader: IImageLoader,
) : SimpleBaseAdapter<PickedAttachment>(PickedAttachmentsItemCallback) {
    inner class ViewHolder(
        private val binding: ItemBaseMediaPickedAttachmentBinding,
    ) : SimpleBaseAdapter.ViewHolder<PickedAttachment>(binding.root) {

        /**
         * Corner rounding is set once per holder since it never changes between items.
         */
        init {
            with(binding) {
                image.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(dimen(R.dimen.Radius_Tiny)).build()
            }
        }

        override fun bind(item: PickedAttachment) {
            binding.apply {
                name.text = item.name

                setUploadProgress(item)
                setListener(item)
                val url = when (val source = item.source) {
                    is PickedAttachmentSource.Local -> Uri.fromFile(File(source.path)).toString()
                    is PickedAttachmentSource.Remote -> source.previewUrl
                }
                // When no URL resolves, the loader is not called.
                url?.let { imageLoader.load(it, image) }
            }
        }

        private fun setListener(item: PickedAttachment) {
            binding.apply {
                // A holder recycled after a delete animation would still be transparent, shifted
                // and scaled to zero. Resetting these four properties first makes the reused row
                // visible again.
                root.alpha = 1f
                root.translationY = 0f
                root.scaleX = 1f
                root.scaleY = 1f
                deleteButton.onClick {
                    // Over 150 ms the row moves 250 px down while it fades and shrinks to nothing.
                    // Removal waits for withEndAction, so the callback fires only after the
                    // animation completes.
                    binding.root.animate().translationY(TRANSLATION_Y).alpha(0f).scaleX(0F).scaleY(0F).setDuration(ANIMATION_DURATION)
                        .withEndAction { onRemove(item.id) }
                        .start()
                }
                root.onClick { onClick(item.id) }
            }
        }

        private fun setUploadProgress(att: PickedAttachment) {
            with(binding) {
                // The delete button is shown only in NotStarted. In any other state the status
                // indicator takes its place, showing Waiting, InProgress with the progress
                // converted by toInt, or Completed.
                when (val state = att.uploadState) {
                    AttachmentUploadState.NotStarted -> {
                        deleteButton.visible()
                        downloadIcons.gone()
                    }

                    AttachmentUploadState.InQueue -> {
                        deleteButton.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.Waiting)
                    }

                    is AttachmentUploadState.InProgress -> {
                        deleteButton.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.InProgress(state.progress.toInt()))
                    }

                    AttachmentUploadState.Complete -> {
                        deleteButton.gone()
                        downloadIcons.visible()
                        downloadStatus.update(DownloadsIconStatus.Completed)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBaseMediaPickedAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        private const val ANIMATION_DURATION = 150L
        private const val TRANSLATION_Y = 250f
    }
}
