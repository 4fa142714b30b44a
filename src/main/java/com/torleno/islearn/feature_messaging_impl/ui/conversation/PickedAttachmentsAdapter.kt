/*
 * Lists the attachments picked for a message, each showing its name, its extension and an icon or
 * progress bar for its upload state. A click on remove plays a short shrink-and-fade animation,
 * restores the view, then reports the item's position through onRemove. Full binds set every
 * field, while a change payload of 1 redraws only the upload state.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.ui.utils.typeIconRes

import kotlinx.android.synthetic.main.item_picked_attachment.view.*

class PickedAttachmentsAdapter(
        private val onRemove: (index: Int) -> Unit
) : ListAdapter<PickedAttachment, PickedAttachmentsAdapter.ViewHolder>(PickedAttachmentsItemCallback) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // The listener is attached once per holder rather than on each bind, so it reads
    // adapterPosition when it runs instead of capturing a position.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_picked_attachment, parent, false)
    ).apply {
        itemView.removeButtonClickableArea.setOnClickListener {
            // Over 180 ms the row turns to 42 degrees, fades to transparent and shrinks from scale
            // 1 to 0.5, since the By calls are relative.
            itemView.animate()
                    .rotation(42F)
                    .alpha(0F)
                    .scaleXBy(-0.5F)
                    .scaleYBy(-0.5F)
                    .setDuration(180L)
                    .withEndAction {
                        // Holders are recycled, so the row is reset before removal is reported;
                        // otherwise a reused row would stay turned, transparent and half size.
                        itemView.rotation = 0F
                        itemView.alpha = 1F
                        itemView.scaleX = 1F
                        itemView.scaleY = 1F
                        // The position is read when the animation ends, not at the moment of the
                        // click.
                        onRemove(adapterPosition)
                    }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = getItem(position)
        holder.itemView.run {
            fileName.text = attachment.nameWithoutExtension
            fileExtension.text = attachment.extension

            bindUploadProgress(attachment)
        }
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // With no payload, the base call falls through to the two-argument bind, which redraws the
        // whole row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is checked. A value of 1 redraws the upload state and leaves the
        // name text alone; any other value, or a non-Int, changes nothing.
        when (payloads[0] as? Int) {
            1 -> {
                val attachment = getItem(position)
                holder.itemView.bindUploadProgress(attachment)
            }
        }
    }

    // The remove button and its click area are visible only in NotStarted, so an attachment can't
    // be removed once it is queued, uploading or complete.
    private fun View.bindUploadProgress(attachment: PickedAttachment) {
        val state = attachment.uploadState
        when (state) {
            AttachmentUploadState.NotStarted -> {
                fileTypeIcon.visibility = View.VISIBLE
                fileTypeIcon.setImageResource(attachment.typeIconRes())
                uploadProgress.visibility = View.GONE
                removeButton.visibility = View.VISIBLE
                removeButtonClickableArea.visibility = View.VISIBLE
            }
            AttachmentUploadState.Complete -> {
                fileTypeIcon.visibility = View.VISIBLE
                fileTypeIcon.setImageResource(R.drawable.ic_upload_completed)
                uploadProgress.visibility = View.GONE
                removeButton.visibility = View.GONE
                removeButtonClickableArea.visibility = View.GONE
            }
            is AttachmentUploadState.InProgress -> {
                // INVISIBLE rather than GONE keeps the icon's layout space while the progress bar
                // is shown.
                fileTypeIcon.visibility = View.INVISIBLE
                uploadProgress.visibility = View.VISIBLE
                uploadProgress.max = MAX_PROGRESS
                // The fraction is scaled by 100 and truncated against MAX_PROGRESS, so 0.427 shows
                // as 42 of 100.
                uploadProgress.progress = (state.progress * 100).toInt()
                removeButton.visibility = View.GONE
                removeButtonClickableArea.visibility = View.GONE
            }
            AttachmentUploadState.InQueue -> {
                fileTypeIcon.visibility = View.VISIBLE
                fileTypeIcon.setImageResource(attachment.typeIconRes())
                uploadProgress.visibility = View.GONE
                removeButton.visibility = View.GONE
                removeButtonClickableArea.visibility = View.GONE
            }
        }.exhaustive
    }

    companion object {
        private const val MAX_PROGRESS = 100
    }
}
