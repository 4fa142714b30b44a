/*
 * Binds the opening card of a direct chat: the employee's avatar, name and info, plus a text shown
 * when there are no messages. Both bind overloads skip any item that is not a DirectChat start
 * stub. For a matching item they redraw every field and ignore the diff.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder

import androidx.core.view.isInvisible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemDirectChatStartStubBinding
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ItemDiff

internal class DirectChatStartStubViewHolder(
    private val binding: ItemDirectChatStartStubBinding,
    imageLoader: IImageLoader
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    init {
        // Set once per holder, because the holder and its avatar view are reused across binds.
        binding.avatar.setImageLoader(imageLoader)
    }

    override fun bind(item: Item) {
        if (item !is Item.StartStub.DirectChat) return

        bindImpl(item)
    }

    override fun bind(item: Item, diff: ItemDiff) {
        if (item !is Item.StartStub.DirectChat) return

        bindImpl(item)
    }

    private fun bindImpl(item: Item.StartStub.DirectChat) {
        binding.avatar.update(
            url = item.employeeAvatarUrl,
            name = item.employeeName,
            isDeleted = item.isDeleted
        )
        binding.name.text = item.employeeName
        binding.info.text = item.employeeInfo
        // When hidden, isInvisible keeps the text's space in the layout, so the card keeps the
        // same height once messages exist.
        binding.noMessagesText.isInvisible = item.hasMessages
    }

}
