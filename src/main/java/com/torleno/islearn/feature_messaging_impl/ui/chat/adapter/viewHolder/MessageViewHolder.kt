/*
 * Binds one chat message row. It picks the side and the bubble background from whether the message
 * type is Incoming, and shows or hides the avatar, author name, subject and text. It splits the
 * attachments into an image grid and a file list. The two attachment adapters are built once per
 * holder and refilled on each bind, and both send taps to the callback's onOpenAttachment. The
 * avatar tap and the long tap are set again on every bind, so they act on the item bound last.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder

import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemBaseMessageBinding
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageAttachmentItem
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ChatItemsAdapter
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ItemDiff
import com.torleno.islearn.feature_messaging_impl.ui.view.MessageFileAttachmentsAdapter
import com.torleno.islearn.feature_messaging_impl.ui.view.MessageImageAttachmentsAdapter
import com.torleno.islearn.feature_messaging_res.R

/**
 * A message: the user's on the end side, another's on the start side with its author's avatar and
 * name where the group chat shows them; a long tap opens its actions.
 */
internal class MessageViewHolder(
    private val binding: ItemBaseMessageBinding,
    imageLoader: IImageLoader,
    glideRequests: RequestManager,
    private val callback: ChatItemsAdapter.ICallback,
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    /**
     * Each adapter lives as long as this holder and is reused as the holder is recycled, because
     * each bind's submitList replaces its whole contents.
     */
    private val mImages = MessageImageAttachmentsAdapter(callback::onOpenAttachment, glideRequests)
    private val mFiles = MessageFileAttachmentsAdapter(callback::onOpenAttachment)

    init {
        binding.authorAvatar.setImageLoader(imageLoader)
        // A two-column grid for images and a vertical list for files. They are set once here
        // because these views belong to this holder for its whole life.
        binding.messageView.mediaAttachments.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.messageView.mediaAttachments.adapter = mImages
        binding.messageView.fileAttachments.layoutManager = LinearLayoutManager(binding.root.context)
        binding.messageView.fileAttachments.adapter = mFiles
    }

    override fun bind(item: Item) {
        // Any other Item leaves the row exactly as it was last bound.
        if (item !is Item.Message) return
        val context = binding.root.context
        // Null for every type other than Incoming, which is drawn as the user's own message: end
        // gravity, outgoing background, no avatar and no author name.
        val incoming = item.viewType as? Item.Message.Type.Incoming
        binding.root.gravity = if (incoming == null) Gravity.END else Gravity.START
        binding.root.updateMargin(top = item.marginTop)
        // For outgoing messages and direct chats the avatar is not visible and takes no space. In
        // group chats it stays laid out, and the next line makes it transparent when
        // showAuthorAvatar is false, so the bubble keeps the same indent as rows that show an
        // avatar.
        binding.authorAvatar.isVisible = incoming != null && !incoming.isDirect
        binding.authorAvatar.alpha = if (incoming?.showAuthorAvatar == true) 1f else 0f
        binding.authorAvatar.update(item.authorAvatar, item.authorName, item.isAuthorDeleted)
        binding.authorAvatar.onClick { callback.onOpenProfile(item.authorId) }
        with(binding.messageView) {
            root.setBackgroundResource(if (incoming == null) R.drawable.background_message_outgoing_2 else R.drawable.background_message_incoming_2)
            root.isSelected = item.isSelected
            authorName.text = item.authorName
            authorName.isVisible = incoming?.showAuthorName == true
            subjectTitle.text = item.subjectTitle
            subjectTitle.isVisible = item.subjectTitle != null
            messageText.text = item.text
            messageText.isVisible = item.text.isNotEmpty()
            // When edited, the edited label and the time are joined by one space, for example the
            // label, then a space, then "12:30".
            timeText.text = if (item.isEdited) "${context.getString(R.string.Messaging_Message_Edited)} ${item.time}" else item.time
            // Attachments that are neither Image nor File go into neither list. With two images
            // and no files, only the grid shows and the file list is hidden.
            val images = item.attachments.filterIsInstance<MessageAttachmentItem.Image>()
            val files = item.attachments.filterIsInstance<MessageAttachmentItem.File>()
            mImages.submitList(images)
            mFiles.submitList(files)
            mediaAttachments.isVisible = images.isNotEmpty()
            fileAttachments.isVisible = files.isNotEmpty()
            // bindingAdapterPosition is read when the long tap happens, not at bind time, so it
            // reflects moves since then. It can be RecyclerView.NO_POSITION (-1) if the row is
            // being removed.
            root.onLongClick { callback.onOpenMessageActions(item.id, item.authorId, bindingAdapterPosition) }
        }
    }
}
