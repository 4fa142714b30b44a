/*
 * View holder for the knowledge base title placeholder row, which has nothing to bind. The
 * partial-update overload just forwards to the empty full bind.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbTitlePlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

class TitlePlaceholderViewHolder(
    binding: ItemKbTitlePlaceholderBinding,
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root) {

    /**
     * TitlePlaceholder item has no state to bind, unlike [TitleViewHolder]
     */
    override fun bind(item: KbItem) {
    }

    override fun bind(item: KbItem, diff: Diff) {
        bind(item)
    }
}
