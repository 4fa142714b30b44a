/*
 * Shows a message's image attachments as RecyclerView rows. Each row loads its image with Glide,
 * and an animated placeholder covers the row while the image loads. When a row is recycled, clear
 * cancels its Glide request and stops the animation so the reused view starts empty. A tap passes
 * the attachment's AttachmentId to onAttachmentClick.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.RequestManager
import com.torleno.islearn.core_ui_kit.view.PlaceholderDrawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.setListener
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_messaging_impl.databinding.ItemMessageImageAttachmentBinding
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageAttachmentItem

/**
 * Diffs with MessageFileAttachmentsAdapter.Companion, so rows match by item equality and not by
 * this class's own companion.
 */
class MessageImageAttachmentsAdapter(
    private val onAttachmentClick: (AttachmentId) -> Unit,
    private val glideRequests: RequestManager
) : SimpleBaseAdapter<MessageAttachmentItem>(MessageFileAttachmentsAdapter.Companion) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleBaseAdapter.ViewHolder<MessageAttachmentItem> {
        val binding = ItemMessageImageAttachmentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The safe cast skips holders of any other type. Clearing before the base call cancels a load
     * that could still finish on a reused view.
     */
    override fun onViewRecycled(holder: SimpleBaseAdapter.ViewHolder<MessageAttachmentItem>) {
        (holder as? ViewHolder)?.clear()
        super.onViewRecycled(holder)
    }

    inner class ViewHolder(
        private val binding: ItemMessageImageAttachmentBinding
    ) : SimpleBaseAdapter.ViewHolder<MessageAttachmentItem>(binding.root) {

        /**
         * Each holder owns one PlaceholderDrawable for its whole life. The drawable is set as the
         * background once in init, and bind and clear only start and stop it.
         */
        private val mPlaceholderDrawable = PlaceholderDrawable(binding.placeholder)

        init {
            binding.placeholder.background = mPlaceholderDrawable
        }

        override fun bind(item: MessageAttachmentItem) {
            with(binding) {
                // Only Image items load anything. A row bound to any other item keeps the state
                // left by its last clear or bind.
                if (item is MessageAttachmentItem.Image) {
                    placeholder.visible()
                    mPlaceholderDrawable.start()

                    // Keeps a reference to the holder because inside the lambdas and
                    // with(binding), this would not point to the ViewHolder.
                    val viewHolder = this@ViewHolder
                    // Requests the image at IMAGE_SIZE by IMAGE_SIZE, so at most 500 by 500
                    // pixels. The first listener lambda stops the animation and hides the
                    // placeholder. The second only shows the placeholder, leaving the animation as
                    // it is.
                    glideRequests
                        .load(item.imageUrl)
                        .override(IMAGE_SIZE, IMAGE_SIZE)
                        .setListener(
                            {
                                viewHolder.mPlaceholderDrawable.stop()
                                binding.placeholder.gone()
                            },
                            {
                                binding.placeholder.visible()
                            }
                        )
                        .into(binding.image)

                    root.onClick {
                        onAttachmentClick(item.id)
                    }
                }
            }
        }

        /**
         * Resets the row for reuse. It removes the image view's background and picture, cancels
         * the Glide request bound to that view, and stops the placeholder animation.
         */
        fun clear() {
            binding.image.background = null
            binding.image.setImageURI(null)
            glideRequests.clear(binding.image)
            mPlaceholderDrawable.stop()
        }
    }

    companion object : DiffUtil.ItemCallback<MessageAttachmentItem>() {
        /**
         * Pixel width and height passed to Glide's override for each image request.
         */
        private const val IMAGE_SIZE = 500

        override fun areItemsTheSame(
            oldItem: MessageAttachmentItem,
            newItem: MessageAttachmentItem
        ): Boolean = false

        override fun areContentsTheSame(
            oldItem: MessageAttachmentItem,
            newItem: MessageAttachmentItem
        ): Boolean = false
    }
}
