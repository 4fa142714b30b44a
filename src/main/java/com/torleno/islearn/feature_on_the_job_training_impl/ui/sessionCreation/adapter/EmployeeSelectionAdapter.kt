/*
 * Shows a selectable list of employees in a RecyclerView, with an avatar, a name and a selection
 * mark on each row, and reports each tap through onSelect with the employee's id. The companion
 * DiffUtil callback matches rows by id and reports which of selection, name and avatar changed.
 * The payload-aware onBindViewHolder then refreshes only those parts. Every holder receives the
 * shared imageLoader once, when it is created, before any avatar update runs on it. Both full and
 * partial binds re-attach the click handler and hide the divider on the last row.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemEmployeeSelectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.EmployeeItem

internal class EmployeeSelectionAdapter(
    private val imageLoader: IImageLoader,
    private val onSelect: (EmployeeId) -> Unit,
) : ListAdapter<EmployeeItem, EmployeeSelectionAdapter.ViewHolder>(EmployeeSelectionAdapter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEmployeeSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
            return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // In a list of four employees, only position 3 (the lastIndex) hides its divider.
        holder.bind(item, position == currentList.lastIndex)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // so every part of the row is rebound.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload is a list of changed fields built by getChangePayload
            val diffs = payloads.flatMap { it as? List<*> ?: emptyList<Any?>() }

            // Lists from several pending changes are merged; [[NAME], [AVATAR]] yields two diffs
            // and two partial binds. A payload that is not a list contributes nothing.
            diffs.forEach { diff ->
                if (diff is Diff) {
                    val item = getItem(position)
                    holder.bind(item, position == currentList.lastIndex, diff)
                }
            }
        }
    }

    /**
     * Each value names one part of the row that can be refreshed without redrawing the rest.
     */
    internal enum class Diff { AVATAR, NAME, SELECTION }

    /**
     * The companion object itself is given to ListAdapter as its DiffUtil.ItemCallback.
     */
    internal companion object : DiffUtil.ItemCallback<EmployeeItem>() {
        override fun areItemsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem): Boolean =
            oldItem == newItem

        /**
         * Runs only for items with the same id but unequal content. A new avatarUrl alone gives
         * [AVATAR]; a renamed employee who was also deselected gives [SELECTION, NAME].
         */
        override fun getChangePayload(oldItem: EmployeeItem, newItem: EmployeeItem): Any? =
            buildList {
                if (oldItem.isSelected != newItem.isSelected) add(Diff.SELECTION)
                if (oldItem.name != newItem.name) add(Diff.NAME)
                if (oldItem.avatarUrl != newItem.avatarUrl) add(Diff.AVATAR)
            }
    }

    internal inner class ViewHolder(
        private val binding: ItemEmployeeSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This is set once per holder, so rebinding never replaces the loader, and it is in
            // place before setAvatar calls update.
            binding.avatar.setImageLoader(imageLoader)
        }

        fun bind(item: EmployeeItem, isLast: Boolean) {
            setSelected(item.isSelected)
            // The avatar is drawn from both the name and the URL.
            setAvatar(item.name, item.avatarUrl)
            setName(item.name)
            // Rebinding this handler keeps the click tied to the id of the current item.
            binding.root.onClick { onSelect(item.id) }
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        /**
         * Refreshes one part of the row, plus the click handler and divider, which depend on the
         * current item and position.
         */
        fun bind(item: EmployeeItem, isLast: Boolean, diff: Diff) {
            when (diff) {
                Diff.SELECTION -> setSelected(item.isSelected)
                // Both the name and the URL go to the avatar view, even though only avatarUrl
                // triggers this case.
                Diff.AVATAR -> setAvatar(item.name, item.avatarUrl)
                Diff.NAME -> setName(item.name)
            }
            binding.root.onClick { onSelect(item.id) }
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        private fun setSelected(isSelected: Boolean) {
            // The selection mark is set as the background of selectedIcon, not as its image.
            binding.selectedIcon.background = if (isSelected) {
                drawable(R.drawable.ic_item_selected_2)
            } else {
                drawable(R.drawable.ic_item_unselected)
            }
        }

        private fun setName(name: String) {
            binding.itemName.text = name
        }

        private fun setAvatar(name: String, avatarUrl: String) {
            binding.avatar.update(avatarUrl, name)
        }
    }
}
