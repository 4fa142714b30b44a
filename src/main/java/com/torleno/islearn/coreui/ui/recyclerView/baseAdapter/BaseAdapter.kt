/*
 * Adapts a list of BaseAdapterItem values to RecyclerView rows on top of ListAdapter, which diffs
 * with the cast diffCallback. Subclasses create holders through the inflater-taking overload and
 * fill them in ViewHolder.bind. A bind that carries payloads is routed to one bind per Diff entry,
 * and getItemViewType reads each item's type so a subclass can pick a holder layout.
 */
package com.torleno.islearn.coreui.ui.recyclerView.baseAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<Item : BaseAdapterItem, Diff : BaseDiff>(
    diffCallback: BaseDiffUnit<Item, Diff>
) : ListAdapter<Item, BaseAdapter.ViewHolder<Item, Diff>>(diffCallback as DiffUtil.ItemCallback<Item>) {

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Item, Diff> {
        // Builds the inflater from the parent's context, so subclasses get one ready to use.
        return onCreateViewHolder(inflater = LayoutInflater.from(parent.context), parent, viewType)
    }

    protected abstract fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewHolder<Item, Diff>

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder<Item, Diff>, position: Int) {
        val currentItem = getItem(position)
        currentItem ?: return
        holder.bind(currentItem)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder<Item, Diff>, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base RecyclerView adapter forwards to the two-argument
        // onBindViewHolder above, which does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val currentItem = getItem(position)
            holder.bind(currentItem, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item maps to view type 0.
        val currentItem = getItem(position) as BaseAdapterItem?
        return currentItem?.type ?: 0
    }

    abstract class ViewHolder<Item : BaseAdapterItem, Diff>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)

        @Suppress("UNCHECKED_CAST")
        open fun bind(item: Item, diff: Diff) {
            bind(item)
        }

        /**
         * Each payload is read in order, when it is a List. Null entries are skipped and
         * each remaining entry is bound as a Diff.
         */
        fun bind(item: Item, payloads: List<Any>) {
            // Example: payloads [[a, null, b], x] call bind(item, a) and then bind(item, b); x is
            // not a List and is ignored.
            payloads.forEach { payload ->
                (payload as? List<Any?>)?.forEach {
                    it ?: return@forEach
                    bind(item, it as Diff)
                }
            }
        }
    }
}
