/*
 * Shows a message's file attachments as RecyclerView rows. Each MessageAttachmentItem.File fills
 * in a name, an info line and an icon, and a tap passes the item's AttachmentId to
 * onAttachmentClick. Any other kind of MessageAttachmentItem leaves the row as it was inflated.
 * MessageImageAttachmentsAdapter reuses the companion's diff callback.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_messaging_impl.databinding.ItemMessageFileAttachmentBinding
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageAttachmentItem

class MessageFileAttachmentsAdapter(
    private val onAttachmentClick: (AttachmentId) -> Unit
) : SimpleBaseAdapter<MessageAttachmentItem>(Companion) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemMessageFileAttachmentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemMessageFileAttachmentBinding
    ) : SimpleBaseAdapter.ViewHolder<MessageAttachmentItem>(binding.root) {
        /**
         * The is-check smart-casts item to File so its name, info, icon and id can be read. The
         * click listener is set again on each bind, so a reused row always reports the id of the
         * item it shows now.
         */
        override fun bind(item: MessageAttachmentItem) {
            with(binding) {
                if (item is MessageAttachmentItem.File) {
                    name.text = item.name
                    info.text = item.info
                    icon.setImageResource(item.icon)

                    root.onClick {
                        onAttachmentClick(item.id)
                    }
                }
            }
        }
    }

    /**
     * Both checks compare whole items with equals, so a changed item counts as a new row, with a
     * remove and an insert, rather than an in-place update.
     */
    companion object : DiffUtil.ItemCallback<MessageAttachmentItem>() {
        override fun areItemsTheSame(
            oldItem: MessageAttachmentItem,
            newItem: MessageAttachmentItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MessageAttachmentItem,
            newItem: MessageAttachmentItem
        ): Boolean = oldItem == newItem
    }
}
