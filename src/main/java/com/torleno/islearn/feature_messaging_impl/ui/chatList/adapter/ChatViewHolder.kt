/*
 * Draws one chat-list row and wires its clicks. The constructor styles the text views once.
 * bind(item) fills every field. bind(item, diff) redraws only the field named by diff and animates
 * count and last-message changes. Both paths re-attach click handlers, so the handlers act on the
 * item just bound.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.designSystem.dp
import com.torleno.islearn.coreui.extensions.init
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemConversationBinding

class ChatViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemConversationBinding,
    private val callback: IChatItemCallback,
) : BaseAdapter.ViewHolder<ChatItem, ChatItemDiff>(binding.root) {

    /**
     * Loader and styling don't depend on the item, so they are set once per holder instead of on
     * each bind.
     */
    init {
        binding.userAvatar.setImageLoader(imageLoader)

        binding.lastMessage.init {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTextAppearance(R.style.Paragraph)
            setTextColorRes(R.color.Text_Secondary)
        }
        binding.unreadMessageCount.init {
            gravity = Gravity.CENTER
            includeFontPadding = false
            minWidth = 14.dp
            setTextAppearance(R.style.Headline_2)
            setTextColorRes(R.color.Text_OnColorDefault)
        }
    }

    override fun bind(item: ChatItem) {
        setName(item)
        setAvatar(item)
        setUnreadCount(item)
        setModifiedAt(item)
        setLastMessageText(item)
        setListeners(item)
    }

    /**
     * The when covers every ChatItemDiff entry. Only the unread count and last message pass
     * showAnimation as true.
     */
    override fun bind(item: ChatItem, diff: ChatItemDiff) {
        when (diff) {
            ChatItemDiff.NAME -> setName(item)
            ChatItemDiff.IMAGE_URL -> setAvatar(item)
            ChatItemDiff.UNREAD_COUNT -> setUnreadCount(item, true)
            ChatItemDiff.MODIFIED_AT -> setModifiedAt(item)
            ChatItemDiff.LAST_MESSAGE_TEXT -> setLastMessageText(item, true)
        }

        // Handlers are re-attached after partial updates too, so they close over the item just
        // bound.
        setListeners(item)
    }

    private fun setListeners(item: ChatItem) {
        // A legacy row opens its conversation on click and an action dialog on long click. A Chat
        // row only opens the chat, passing both its id and type.
        when (val itemType = item.itemType) {
            is ChatItem.Type.LegacyDirect -> {
                binding.clickableArea.onClick {
                    callback.onOpenConversation(itemType.id)
                }
                binding.clickableArea.onLongClick {
                    callback.onOpenActionDialog(itemType.id)
                }
            }

            is ChatItem.Type.Chat -> {
                binding.clickableArea.onClick {
                    callback.onOpenChat(
                        chatId = itemType.id,
                        chatType = itemType.type,
                    )
                }

                // A recycled holder may still carry the long-press handler set for a legacy row,
                // so Chat rows pass null.
                binding.clickableArea.onLongClick(null)
            }
        }
    }

    private fun setName(item: ChatItem) {
        binding.name.text = item.name
    }

    private fun setAvatar(item: ChatItem) {
        // Only Chat rows can flag the partner as deleted; legacy rows always pass false.
        binding.userAvatar.update(
            name = item.name,
            url = item.imageUrl,
            isDeleted = when (val itemType = item.itemType) {
                is ChatItem.Type.Chat -> itemType.isPartnerDeleted
                is ChatItem.Type.LegacyDirect -> false
            },
        )
    }

    private fun setUnreadCount(item: ChatItem, showAnimation: Boolean = false) {
        // A count of zero or below hides the whole badge, but the number text below is still
        // updated.
        binding.unreadMessageWidget.visibility = if (item.unreadMessagesCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Full binds pass false and use setCurrentText; only diff updates reach setText.
        if (showAnimation) {
            binding.unreadMessageCount.setText(item.unreadMessagesCount.toString())
        } else {
            binding.unreadMessageCount.setCurrentText(item.unreadMessagesCount.toString())
        }
    }

    private fun setModifiedAt(item: ChatItem) {
        binding.date.text = item.modifiedAt
    }

    private fun setLastMessageText(item: ChatItem, showAnimation: Boolean = false) {
        // Same split as the unread count: diff updates call setText, while full binds call
        // setCurrentText.
        if (showAnimation) {
            binding.lastMessage.setText(item.lastMessageText)
        } else {
            binding.lastMessage.setCurrentText(item.lastMessageText)
        }
    }
}
