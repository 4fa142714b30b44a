/*
 * Shows one supervisor row in a filter list, with a checkbox icon, name, job title and avatar, and
 * reports clicks through onSelect with the employee id. A full bind sets every view. The payload
 * bind unpacks the SupervisorFilterDiff lists built by SupervisorFilterDiffUtil and updates only
 * the views they name. The click listener is re-registered by the full bind and after each applied
 * diff.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemSupervisorFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SupervisorItem

internal class SupervisorItemViewHolder(
    private val onSelect: (id: EmployeeId) -> Unit,
    private val binding: ItemSupervisorFilterBinding,
    imageLoader: IImageLoader
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The image loader is handed to the avatar view once, when the holder is created, not on every
     * bind.
     */
    init {
        with(binding) {
            avatar.setImageLoader(imageLoader)
        }
    }

    /**
     * Partial rebind that reads every payload that is a list. Entries that are not
     * SupervisorFilterDiff are ignored and leave the views as they are.
     */
    fun bind(item: SupervisorItem, payloads: List<Any>) {
        // Payloads from several queued updates are flattened and replayed in order, so [[NAME],
        // [AVATAR, NAME]] sets the name, then the avatar, then the name again.
        payloads.filterIsInstance<List<*>>().flatten()
            .filterIsInstance<SupervisorFilterDiff>()
            .forEach { diff -> bind(item, diff) }
    }

    fun bind(item: SupervisorItem) {
        with(binding) {
            setCheckBox(isSelected = item.isSelected)
            setName(name = item.name)
            setJobTitle(jobTitle = item.jobTitle)
            setAvatar(avatarUrl = item.avatarUrl, name = item.name)
            setOnSelect(id = item.id)
        }
    }

    fun bind(item: SupervisorItem, diff: SupervisorFilterDiff) {
        with(binding) {
            when (diff) {
                SupervisorFilterDiff.SELECTED_STATE -> setCheckBox(isSelected = item.isSelected)
                SupervisorFilterDiff.NAME -> setName(name = item.name)
                SupervisorFilterDiff.JOB_TITLE -> setJobTitle(jobTitle = item.jobTitle)
                SupervisorFilterDiff.AVATAR -> setAvatar(avatarUrl = item.avatarUrl, name = item.name)
            }
            setOnSelect(id = item.id)
        }
    }

    private fun ItemSupervisorFilterBinding.setOnSelect(id: EmployeeId) {
        root.setOnClickListener { onSelect.invoke(id) }
    }

    private fun ItemSupervisorFilterBinding.setName(name: String?) {
        this.name.text = name
    }

    private fun ItemSupervisorFilterBinding.setJobTitle(jobTitle: String?) {
        // A null job title hides the view, and any other value shows it.
        this.jobTitle.isVisible = jobTitle != null
        this.jobTitle.text = jobTitle
    }

    private fun ItemSupervisorFilterBinding.setAvatar(avatarUrl: String?, name: String?) {
        // A null name is passed to the avatar as an empty string.
        avatar.update(avatarUrl, name.orEmpty())
    }

    private fun ItemSupervisorFilterBinding.setCheckBox(isSelected: Boolean) {
        val icon = if (isSelected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
        checkBox.setImageResource(icon)
    }
}
