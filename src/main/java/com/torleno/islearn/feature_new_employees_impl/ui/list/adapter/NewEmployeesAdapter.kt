/*
 * Shows new-employee items in a RecyclerView and builds each row's holder with the shared image
 * loader and click callback. Items are diffed through NewEmployeeDiff. A changed item then arrives
 * either as a full bind or as change-list payloads that update single fields.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeeItem

internal class NewEmployeesAdapter(
    private val imageLoader: IImageLoader,
    private val onItemClick: (employeeId: EmployeeId) -> Unit,
) : ListAdapter<NewEmployeeItem, NewEmployeeViewHolder>(NewEmployeeDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewEmployeeViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemNewEmployeeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Holders are reused across items, so nothing tied to one item is passed here.
        return NewEmployeeViewHolder(imageLoader, binding, onItemClick)
    }

    override fun onBindViewHolder(holder: NewEmployeeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: NewEmployeeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base call routes to the two-argument overload for a full bind.
        // Otherwise every payload that is a list from NewEmployeeDiff is read, in order.
        // Other shapes bind nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Lists from several updates merged together are flattened, so a field can be bound
            // more than once. For example, [[NAME], [NAME, AVATAR]] binds the name twice and the
            // avatar once.
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                if (payload is Diff) {
                    val item = getItem(position)
                    holder.bind(item, payload)
                }
            }
        }
    }
}
