/*
 * Binds the employee name row, whose name view is also the holder's root.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeNameBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.UserItem

class NameViewHolder(
    private val binding: ItemNewEmployeeNameBinding,
) : UserItemViewHolder(binding.name) {
    override fun bind(
        item: UserItem,
        isLastItem: Boolean,
    ) {
        // Items other than UserItem.Name leave the row unchanged.
        if (item !is UserItem.Name) return
        binding.name.setText(item.value)
    }

    override fun bind(
        item: UserItem,
        isLastItem: Boolean,
        payloads: UserItemDiff,
    ) {
        if (item !is UserItem.Name) return
        // A partial update rewrites the text only for a Name diff; any other diff leaves it as it
        // is.
        if (payloads == UserItemDiff.Name) {
            binding.name.setText(item.value)
        }
    }
}
