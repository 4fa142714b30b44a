/*
 * Shows month rows with a checkbox in a RecyclerView, and tapping a row reports that row's Month
 * through onSelect. The DiffUtil callback treats rows with the same month as the same item. When
 * such a row's contents change, it sends a list of Diff values so only the changed name or
 * checkbox is redrawn. The three-argument onBindViewHolder then either falls back to a full bind
 * or applies each Diff through the two-argument ViewHolder.bind.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemUserFieldFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday.MonthItem
import org.threeten.bp.Month

internal class MonthItemAdapter(
    private val onSelect: (Month) -> Unit
) : ListAdapter<MonthItem, MonthItemAdapter.ViewHolder>(Companion) {

    companion object : DiffUtil.ItemCallback<MonthItem>() {

        /**
         * Rows are matched by month alone, so a new name or selection updates a row in place
         * instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: MonthItem, newItem: MonthItem) =
            oldItem.month == newItem.month

        override fun areContentsTheSame(oldItem: MonthItem, newItem: MonthItem) =
            oldItem == newItem

        /**
         * Only called for rows whose contents differ. It always returns a list and never null, so
         * changed rows always take the partial-bind path. If no name or selection change is found,
         * the list is empty and nothing is redrawn.
         */
        override fun getChangePayload(oldItem: MonthItem, newItem: MonthItem) =
            mutableListOf<Any>().apply {
                if (oldItem.isSelected != newItem.isSelected) {
                    add(Diff.SELECTED_STATE)
                }
                if (oldItem.name != newItem.name) {
                    add(Diff.NAME)
                }
            }
    }

    enum class Diff {
        NAME,
        SELECTED_STATE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemUserFieldFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind; the super call forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        } else {
            // Several payload lists can be delivered at once, so they are merged first. A Diff
            // that appears twice just redraws the same view again.
            payloads.filterIsInstance<List<*>>().flatten()
                .filterIsInstance<Diff>()
                .forEach { holder.bind(getItem(position), it) }
        }
    }

    /**
     * Used by both the full and the partial bind.
     */
    private fun setCheckBox(binding: ItemUserFieldFilterBinding, isSelected: Boolean) {
        binding.checkBox.setImageResource(
            if (isSelected) {
                R.drawable.ic_checkbox_selected
            } else {
                R.drawable.ic_checkbox_unselected
            }
        )
    }

    inner class ViewHolder(
        private val binding: ItemUserFieldFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MonthItem) {
            binding.apply {
                name.text = item.name
                setCheckBox(binding, item.isSelected)
                root.setOnClickListener { onSelect(item.month) }
            }
        }

        fun bind(item: MonthItem, diff: Diff) {
            when (diff) {
                Diff.NAME -> binding.name.text = item.name
                Diff.SELECTED_STATE -> setCheckBox(binding, item.isSelected)
            }
            // The listener is set again so a tap reports the month of the item bound most
            // recently.
            binding.root.setOnClickListener { onSelect(item.month) }
        }
    }
}
