/*
 * Shows one progress bar per ProgressItem, and each row's root view is the bar itself. The
 * companion object is the diff callback passed to ListAdapter, so only changed rows rebind after a
 * new list is submitted. The holder turns each item's state into a bar position.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemProgressBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressItem

class ProgressViewAdapter : ListAdapter<ProgressItem, ProgressViewAdapter.ProgressViewHolder>(ProgressViewAdapter) {
    /**
     * Rows are matched by id. Contents are compared with ==, so any change to an item's fields
     * rebinds its row.
     */
    companion object : DiffUtil.ItemCallback<ProgressItem>() {
        override fun areItemsTheSame(
            oldItem: ProgressItem,
            newItem: ProgressItem,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProgressItem,
            newItem: ProgressItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProgressViewHolder {
        val binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ProgressViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Payloads are ignored, so a partial update repaints the whole row the same way a full bind
     * does.
     */
    override fun onBindViewHolder(
        holder: ProgressViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        holder.bind(getItem(position))
    }

    inner class ProgressViewHolder(private val binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProgressItem) {
            val progressBar = binding.root
            // A recycled holder clears any view animation left from its previous item. After that,
            // only the Progress state calls setProgressCompat with animate set to true; Empty and
            // Fill set the progress directly.
            progressBar.clearAnimation()
            when (val state = item.state) {
                is ProgressItem.State.Progress -> progressBar.setProgressCompat(state.value, true)
                ProgressItem.State.Empty -> progressBar.progress = 0
                ProgressItem.State.Fill -> progressBar.progress = progressBar.max
            }
        }
    }
}
