/*
 * Binds the opening card of a group chat: a label, an optional image and an add-members button
 * that only owners see. Both bind overloads skip any item that is not a GroupChat start stub. For
 * a matching item they redraw every field and ignore the diff.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder

import android.view.View
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_messaging_impl.databinding.ItemGroupChatStartStubBinding
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ItemDiff

internal class GroupChatStartStubViewHolder(
    private val binding: ItemGroupChatStartStubBinding,
    private val onAddMembersClick: () -> Unit
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    override fun bind(item: Item) {
        if (item !is Item.StartStub.GroupChat) return

        bindImpl(item)
    }

    override fun bind(item: Item, diff: ItemDiff) {
        if (item !is Item.StartStub.GroupChat) return

        bindImpl(item)
    }

    private fun bindImpl(item: Item.StartStub.GroupChat) {
        binding.addMembersButton.onClick { onAddMembersClick() }

        // GONE, unlike invisible, also frees the button's space, so non-owners see the card
        // without an empty gap.
        binding.addMembersButton.visibility = if (item.isOwner) View.VISIBLE else View.GONE

        binding.image.visibility = if (item.isImageEnabled) View.VISIBLE else View.GONE

        binding.label.text = item.label
    }

}
