/*
 * Compares new-employee items for the list adapter: identity by id, content by equality, and a
 * change payload that names which shown fields differ.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeeItem

internal object NewEmployeeDiff : DiffUtil.ItemCallback<NewEmployeeItem>() {

    override fun areItemsTheSame(oldItem: NewEmployeeItem, newItem: NewEmployeeItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewEmployeeItem, newItem: NewEmployeeItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns a list of the changed fields, which may be empty; if only jobTitle differs it yields
     * [JOB_TITLE]. If only other fields differ, the list is empty and the adapter rebinds nothing.
     */
    override fun getChangePayload(oldItem: NewEmployeeItem, newItem: NewEmployeeItem): Any? {
        return mutableListOf<Diff>().apply {
            if (oldItem.name != newItem.name) {
                add(Diff.NAME)
            }
            if (oldItem.jobTitle != newItem.jobTitle) {
                add(Diff.JOB_TITLE)
            }
            if (oldItem.avatarUrl != newItem.avatarUrl) {
                add(Diff.AVATAR)
            }
        }
    }
}
