/*
 * Shows date headers and the new-messages mark in one shared subtitle layout, with each item's own
 * top margin. Any other item type leaves the view unchanged.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.viewHolder

import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_messaging_impl.databinding.ItemBaseSubtitleBinding
import com.torleno.islearn.feature_messaging_impl.presentation.chat.Item
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ItemDiff
import com.torleno.islearn.feature_messaging_res.R

internal class SubtitleViewHolder(
    private val binding: ItemBaseSubtitleBinding,
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    override fun bind(item: Item) {
        when(item){
            is Item.Date -> {
                binding.date.text = item.date
                binding.root.updateMargin(top = item.marginTop)
            }
            is Item.NewMessagesMark -> {
                // The mark has no text of its own and always shows the fixed new-messages title.
                binding.date.text = binding.root.context.getString(R.string.new_messages_title)
                binding.root.updateMargin(top = item.marginTop)
            }
            else -> return
        }
    }

    /**
     * Only the ItemDiff.Subtitle change triggers a full rebind. Every other diff is ignored.
     */
    override fun bind(item: Item, diff: ItemDiff) {
        when(diff){
            ItemDiff.Subtitle -> bind(item)
            else -> Unit
        }
    }

}
