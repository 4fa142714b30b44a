/*
 * Shows leave-status filter items as a RecyclerView list, each row with a name and a checkbox
 * image, and reports a tap with the item's leave status type. The companion doubles as the
 * DiffUtil callback. Items match by type, and changed ones yield a list of Diff values naming
 * which of name and selection changed. The payload-aware onBindViewHolder then redraws only those
 * fields, and falls back to a full bind when there are no payloads.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.leaveStatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemUserFieldFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus.LeaveStatusItem

class LeaveStatusAdapter(
    private val onSelect: (type: UserLeaveStatusType) -> Unit
) : ListAdapter<LeaveStatusItem, LeaveStatusAdapter.ViewHolder>(Companion) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserFieldFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * No payloads means a full rebind. Otherwise every payload is read: each a list built by
     * getChangePayload, where each Diff redraws just its field.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Payloads from several updates can arrive together, so all lists are flattened into one
        // stream. Any element that is not a Diff is ignored.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            if (it is Diff) holder.bind(getItem(position), it)
        }
    }

    enum class Diff {
        NAME,
        SELECTED_STATE,
    }

    inner class ViewHolder(
        private val binding: ItemUserFieldFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeaveStatusItem) {
            binding.name.text = item.name
            binding.setCheckBox(item.isSelected)
            binding.root.setOnClickListener { onSelect(item.type) }
        }

        fun bind(item: LeaveStatusItem, diff: Diff) {
            when(diff) {
                Diff.NAME -> binding.name.text = item.name
                Diff.SELECTED_STATE -> binding.setCheckBox(item.isSelected)
            }
            binding.root.setOnClickListener { onSelect(item.type) }
        }
    }

    private fun ItemUserFieldFilterBinding.setCheckBox(isSelected: Boolean) {
        // Selection is shown by swapping the drawable of an image view rather than by a checkable
        // widget.
        val resource = if(isSelected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
        checkBox.setImageResource(resource)
    }

    companion object : DiffUtil.ItemCallback<LeaveStatusItem>() {

        /**
         * Identity is the leave status type, so a renamed or toggled item with the same type is
         * updated in place instead of being replaced.
         */
        override fun areItemsTheSame(oldItem: LeaveStatusItem, newItem: LeaveStatusItem) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: LeaveStatusItem, newItem: LeaveStatusItem) =
            oldItem == newItem

        /**
         * Toggling selection alone gives [SELECTED_STATE]. If the items differ only in fields
         * other than name and isSelected, the list is empty, and the partial bind redraws nothing.
         */
        override fun getChangePayload(oldItem: LeaveStatusItem, newItem: LeaveStatusItem): Any =
            buildList {
                if (oldItem.isSelected != newItem.isSelected) add(Diff.SELECTED_STATE)
                if (oldItem.name != newItem.name) add(Diff.NAME)
            }
    }
}
