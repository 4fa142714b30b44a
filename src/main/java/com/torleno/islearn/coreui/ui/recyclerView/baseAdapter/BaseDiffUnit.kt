package com.torleno.islearn.coreui.ui.recyclerView.baseAdapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Items of one view type are the same item; an item whose content changed is rebound with the
 * list of [getDiff] as payload, or in full when that list is empty.
 */
open class BaseDiffUnit<Item : BaseAdapterItem, Diff : BaseDiff> : DiffUtil.ItemCallback<Item>() {

    open fun getDiff(oldItem: Item, newItem: Item): List<Diff> = emptyList()

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? =
        getDiff(oldItem, newItem).takeIf { it.isNotEmpty() }
}
