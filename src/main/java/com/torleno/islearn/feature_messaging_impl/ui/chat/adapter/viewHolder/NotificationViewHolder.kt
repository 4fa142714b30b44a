/*
 * Draws one system notice in a group chat: a label naming what happened, the affected member's
 * avatar and name, a top margin, and a tap handler that reports the member's EmployeeId. A full
 * bind sets all four parts. A partial bind redraws only the part named by the ItemDiff. The tap
 * handler is reset after every bind because the holder is reused for other items.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemGroupChatNotificationBinding
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ItemDiff
import com.torleno.islearn.feature_messaging_res.R

internal class NotificationViewHolder(
    private val binding: ItemGroupChatNotificationBinding,
    imageLoader: IImageLoader,
    private val onClick: (EmployeeId) -> Unit,
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    init {
        // Runs once per holder, so the loader stays attached across all later binds of recycled
        // items.
        binding.memberLayout.avatar.setImageLoader(imageLoader)
    }

    override fun bind(item: Item) {
        // The adapter may pass any Item, and non-notification items leave the view as it was.
        if(item !is Item.Notification)return

        setCause(item)
        setMember(item)
        setMarginTop(item)
        setListener(item)
    }

    override fun bind(item: Item, diff: ItemDiff) {
        if(item !is Item.Notification)return
        if(diff !is ItemDiff.Notification)return

        when (diff) {
            ItemDiff.Notification.CAUSE -> setCause(item)
            ItemDiff.Notification.MEMBER -> setMember(item)
            // A change in isAuthorDeleted redraws the member block because the avatar takes that
            // flag as an argument.
            ItemDiff.Notification.IS_AUTHOR_DELETED -> setMember(item)
            ItemDiff.Notification.MARGIN_TOP -> setMarginTop(item)
        }

        // Runs after every diff, not only member changes, so a reused view never keeps the
        // previous item's memberId or a handler for a deleted author.
        setListener(item)
    }

    private fun setListener(item: Item.Notification) {
        if(item.isAuthorDeleted){
            // A deleted author gets a null handler instead of one that reports memberId.
            binding.root.onClick(null)
        }else{
            binding.root.onClick { onClick(item.memberId) }
        }
    }

    private fun setMarginTop(item: Item.Notification) {
        binding.root.updateMargin(top = item.marginTop)
    }

    private fun setCause(item: Item.Notification) {
        binding.label.text = when (item.cause) {
            Item.Notification.Cause.ChatOwnerChanged -> getString(R.string.Messaging_GroupChat_Notification_ChatOwnerChanged)
            Item.Notification.Cause.ChatTitleChanged -> getString(R.string.Messaging_GroupChat_Notification_ChatTitleChanged)
            is Item.Notification.Cause.MembersAdded -> {
                // A single member uses the dedicated singular string. Any other count goes through
                // the plural resource.
                if (item.cause.count == 1) {
                    getString(R.string.Messaging_GroupChat_Notification_MemberAdded)
                } else {
                    // The count is passed both as the quantity that picks the plural form and as
                    // the format argument. For count 3, the form for 3 is chosen and 3 is written
                    // into it.
                    itemView.context.resources.getQuantityString(
                        R.plurals.Messaging_GroupChat_Notification_MembersAdded,
                        item.cause.count,
                        item.cause.count,
                    )
                }
            }
            is Item.Notification.Cause.MembersRemoved -> {
                if (item.cause.count == 1) {
                    getString(R.string.Messaging_GroupChat_Notification_MemberExcluded)
                } else {
                    itemView.context.resources.getQuantityString(
                        R.plurals.Messaging_GroupChat_Notification_MembersExcluded,
                        item.cause.count,
                        item.cause.count,
                    )
                }
            }
            Item.Notification.Cause.MemberLeft -> getString(R.string.Messaging_GroupChat_Notification_MemberLeaved)
            else -> null
        }
    }

    private fun setMember(item: Item.Notification) {
        // A null name is passed to the avatar as an empty string, while the name view itself gets
        // null.
        binding.memberLayout.avatar.update(item.memberAvatarUrl, item.memberName ?: "", item.isAuthorDeleted)
        binding.memberLayout.name.text = item.memberName
    }
}
