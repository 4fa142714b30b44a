/*
 * A ListAdapter base: subclasses build view holders from a ready inflater, and each holder binds
 * the item at its position. The diff callback decides which list updates rebind.
 */
package com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose view holders bind one item each.
 */
abstract class SimpleBaseAdapter<Item : Any>(
    diffCallback: DiffUtil.ItemCallback<Item>
) : ListAdapter<Item, SimpleBaseAdapter.ViewHolder<Item>>(diffCallback) {

    /**
     * Final so that subclasses override the inflater overload, which gets an inflater made from
     * the parent's context.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Item> =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    protected abstract fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewHolder<Item>

    /**
     * Rebinds that carry a payload also end here and bind the whole item.
     */
    override fun onBindViewHolder(holder: ViewHolder<Item>, position: Int) {
        holder.bind(getItem(position))
    }

    abstract class ViewHolder<Item>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)
    }
}
