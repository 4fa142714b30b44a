/*
 * Turns the chat's Item list into rows. The view type of each item picks its view holder, and each
 * holder gets the image loader, the Glide requests and only the callbacks it needs. Taps in those
 * rows reach the fragment through ICallback. The diff unit matches messages, notifications and
 * dates by their ids across list updates and matches other rows by type, so an update rebinds
 * existing rows instead of rebuilding the list.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemBaseMessageBinding
import com.torleno.islearn.feature_messaging_impl.databinding.ItemBaseSubtitleBinding
import com.torleno.islearn.feature_messaging_impl.databinding.ItemDirectChatStartStubBinding
import com.torleno.islearn.feature_messaging_impl.databinding.ItemGroupChatNotificationBinding
import com.torleno.islearn.feature_messaging_impl.databinding.ItemGroupChatStartStubBinding
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder.DirectChatStartStubViewHolder
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder.GroupChatStartStubViewHolder
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder.MessageViewHolder
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder.NotificationViewHolder
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder.SubtitleViewHolder

/**
 * A chat's rows: messages, dates and the unread mark, a group chat's notifications and the start
 * of the chat.
 */
internal class ChatItemsAdapter(
    private val imageLoader: IImageLoader,
    private val glideRequests: RequestManager,
    private val callback: ICallback,
) : BaseAdapter<Item, ItemDiff>(ItemsDiffUnit) {

    /**
     * Implemented by the chat fragment; the position passed with message actions is the adapter
     * position that the fragment uses to mark that row.
     */
    interface ICallback {
        fun onOpenProfile(id: EmployeeId)
        fun onOpenMessageActions(messageId: ChatMessageId, memberId: EmployeeId, position: Int)
        fun onOpenAttachment(id: AttachmentId)
        fun onAddMembers()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<Item, ItemDiff> =
        when (viewType) {
            // Only message rows get the whole callback; notifications get just profile opening,
            // the group start stub just adding members, the direct stub none, and any other view
            // type falls through to a subtitle row.
            Item.MESSAGE_TYPE -> MessageViewHolder(ItemBaseMessageBinding.inflate(inflater, parent, false), imageLoader, glideRequests, callback)
            Item.NOTIFICATION_TYPE -> NotificationViewHolder(ItemGroupChatNotificationBinding.inflate(inflater, parent, false), imageLoader, callback::onOpenProfile)
            Item.GROUP_START_STUB_TYPE -> GroupChatStartStubViewHolder(ItemGroupChatStartStubBinding.inflate(inflater, parent, false), callback::onAddMembers)
            Item.DIRECT_START_STUB_TYPE -> DirectChatStartStubViewHolder(ItemDirectChatStartStubBinding.inflate(inflater, parent, false), imageLoader)
            else -> SubtitleViewHolder(ItemBaseSubtitleBinding.inflate(inflater, parent, false))
        }

    /**
     * Only item identity is defined here; content comparison is left to BaseDiffUnit.
     */
    private object ItemsDiffUnit : BaseDiffUnit<Item, ItemDiff>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = when {
            // Messages match by id, so an edited message updates in place instead of being removed
            // and inserted again.
            oldItem is Item.Message && newItem is Item.Message -> oldItem.id == newItem.id
            oldItem is Item.Notification && newItem is Item.Notification -> oldItem.id == newItem.id
            // Dates match by itemId. Any other pair matches only when both share a type and the
            // old item is none of the three kinds above; for example, a start stub followed by
            // another start stub of the same type keeps its row, while a message never matches a
            // date.
            oldItem is Item.Date && newItem is Item.Date -> oldItem.itemId == newItem.itemId
            else -> oldItem.type == newItem.type && oldItem !is Item.Message && oldItem !is Item.Notification && oldItem !is Item.Date
        }
    }
}
