/*
 * Shows a selectable list of checklists in a RecyclerView and reports each tap through onSelect
 * with the checklist's id. The companion object is the DiffUtil callback: it matches rows by id
 * and, when their content differs, returns a list of Diff values naming the fields that changed.
 * The payload-aware onBindViewHolder unpacks those lists and has the ViewHolder refresh only the
 * named fields, while a bind without payloads redraws the whole row. Both kinds of bind re-attach
 * the click handler and hide the divider on the last row.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistSelectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.ChecklistItem

internal class ChecklistSelectionAdapter(
    private val onSelect: (ChecklistId) -> Unit,
) : ListAdapter<ChecklistItem, ChecklistSelectionAdapter.ViewHolder>(ChecklistSelectionAdapter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChecklistSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
            return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The last row hides its divider; in a three-item list lastIndex is 2, so only position 2
        // gets GONE.
        holder.bind(item, position == currentList.lastIndex)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // so the row is fully redrawn.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload is a list of changed fields built by getChangePayload
            val diffs = payloads.flatMap { it as? List<*> ?: emptyList<Any?>() }

            // Payloads from several changes can arrive together; [[SELECTION], [NAME]] flattens to
            // two diffs and bind runs once for each. A payload that is not a list adds nothing.
            diffs.forEach { diff ->
                if (diff is Diff) {
                    val item = getItem(position)
                    holder.bind(item, position == currentList.lastIndex, diff)
                }
            }
        }
    }

    /**
     * These are the fields that a partial bind can refresh on their own.
     */
    internal enum class Diff { NAME, SELECTION }

    /**
     * Passed to the ListAdapter constructor as the item callback.
     */
    internal companion object : DiffUtil.ItemCallback<ChecklistItem>() {
        override fun areItemsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean =
            oldItem == newItem

        /**
         * Reached only after areContentsTheSame returns false. If only isSelected flipped, the
         * result is [SELECTION]; if both fields changed, it is [SELECTION, NAME].
         */
        override fun getChangePayload(oldItem: ChecklistItem, newItem: ChecklistItem): Any? =
            buildList {
                if (oldItem.isSelected != newItem.isSelected) add(Diff.SELECTION)
                if (oldItem.name != newItem.name) add(Diff.NAME)
            }
    }

    internal inner class ViewHolder(
        private val binding: ItemChecklistSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChecklistItem, isLast: Boolean) {
            setSelected(item.isSelected)
            setName(item.name)
            // Registered on every bind, so the handler captures the id of the item now at this
            // holder.
            binding.root.onClick { onSelect(item.id) }
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        /**
         * The click handler and the divider are refreshed as well, because the row's position or
         * last-row status may have changed.
         */
        fun bind(item: ChecklistItem, isLast: Boolean, diff: Diff) {
            when (diff) {
                Diff.SELECTION -> setSelected(item.isSelected)
                Diff.NAME -> setName(item.name)
            }
            binding.root.onClick { onSelect(item.id) }
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        private fun setSelected(isSelected: Boolean) {
            // The selection mark is set as the view's background, not as its image source.
            binding.selectedIcon.background = if (isSelected) {
                drawable(R.drawable.ic_item_selected_2)
            } else {
                drawable(R.drawable.ic_item_unselected)
            }
        }

        private fun setName(name: String) {
            binding.itemName.text = name
        }

    }
}
