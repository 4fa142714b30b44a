/*
 * Holds the description row of the remark test list; its layout is static, so binding any item
 * leaves the inflated views unchanged.
 */
package com.torleno.islearn.feature_remark.ui.list.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_remark.databinding.ItemRemarkDescriptionBinding
import com.torleno.islearn.feature_remark.presentation.list.Item

class DescriptionViewHolder(
    binding: ItemRemarkDescriptionBinding
) : BaseAdapter.ViewHolder<Item, Diff>(binding.root) {

    override fun bind(item: Item) = Unit
}
