/*
 * Fills a RecyclerView with employee gallery cards and diffs them by the id of each item's wrapped
 * value. Every holder gets the shared Glide RequestManager and the gallery callback when it is
 * created, so the holder handles image loading and user actions. A submitted list equal to the
 * current one is dropped before ListAdapter diffs it.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemEmployeeGalleryCardBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.EmployeeGalleryItem
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.IGalleryItemCallback

class EmployeeGalleryAdapter(
    private val requestManager: RequestManager,
    private val callback: IGalleryItemCallback,
) : ListAdapter<EmployeeGalleryItem, EmployeeGalleryItemViewHolder>(EmployeeGalleryAdapter) {
    /**
     * Two cards are the same item when their value ids match. Contents are compared with ==, so
     * any difference rebinds the card.
     */
    companion object Diff : DiffUtil.ItemCallback<EmployeeGalleryItem>() {
        override fun areItemsTheSame(
            oldItem: EmployeeGalleryItem,
            newItem: EmployeeGalleryItem,
        ): Boolean {
            return oldItem.value.id == newItem.value.id
        }

        override fun areContentsTheSame(
            oldItem: EmployeeGalleryItem,
            newItem: EmployeeGalleryItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EmployeeGalleryItemViewHolder {
        val binding =
            ItemEmployeeGalleryCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return EmployeeGalleryItemViewHolder(binding, requestManager, callback)
    }

    override fun onBindViewHolder(
        holder: EmployeeGalleryItemViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Payloads are not used here, so every partial change repeats the full bind.
     */
    override fun onBindViewHolder(
        holder: EmployeeGalleryItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<EmployeeGalleryItem>?) {
        // List != compares element by element, so a new list with equal items is skipped and no
        // diff runs. A null list still goes through, because currentList is never null.
        if (currentList != list) {
            super.submitList(list)
        }
    }
}
