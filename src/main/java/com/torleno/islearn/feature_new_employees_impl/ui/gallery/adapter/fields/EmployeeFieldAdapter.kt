/*
 * Shows an employee's profile as a name header followed by field rows, choosing each row's layout
 * from its UserItem itemType. Only field rows get the gallery callback and the root ViewGroup
 * provider. Every bind tells the holder whether its row is last in the list. Partial updates pass
 * UserItemDiff values so a holder can refresh only what changed.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeFieldBinding
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeNameBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.IGalleryItemCallback
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.UserItem

class EmployeeFieldAdapter(
    private val callback: IGalleryItemCallback,
    private val rootViewProvider: () -> ViewGroup,
) : ListAdapter<UserItem, UserItemViewHolder>(UserFieldDiff) {
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserItemViewHolder {
        // Type 0 builds a name row and type 1 a field row. Any other itemType throws
        // WrongRecycleViewItemTypeException.
        return when (viewType) {
            0 -> {
                val binding = ItemNewEmployeeNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NameViewHolder(binding)
            }
            1 -> {
                val binding = ItemNewEmployeeFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserFieldViewHolder(binding, callback, rootViewProvider)
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }

    override fun onBindViewHolder(
        holder: UserItemViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position), position == currentList.lastIndex)
    }

    override fun onBindViewHolder(
        holder: UserItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads, the base adapter calls the two-argument onBindViewHolder, which does a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only list payloads are read. For example, [[Name], [Name]] calls bind twice with
        // UserItemDiff.Name. Payloads of any other type cause no rebind.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            if (it is UserItemDiff) {
                holder.bind(getItem(position), position == currentList.lastIndex, it)
            }
        }
    }
}
