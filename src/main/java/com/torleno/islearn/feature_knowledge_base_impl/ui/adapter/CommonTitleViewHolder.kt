/*
 * Binds a plain title row, and it renders only items that are KbItem.CommonTitle. Any other item
 * passed in leaves the view holding whatever text it last showed.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbCommonTitleBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

class CommonTitleViewHolder(
    private val binding: ItemKbCommonTitleBinding
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root) {

    override fun bind(item: KbItem) {
        if (item !is KbItem.CommonTitle) return

        setText(item)
    }

    private fun setText(item: KbItem.CommonTitle) {
        binding.title.setText(item.title)
    }

    /**
     * Ignores the payload and rebinds the whole row, since the title is the row's only content.
     */
    override fun bind(item: KbItem, diff: Diff) {
        bind(item)
    }
}
