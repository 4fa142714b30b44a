/*
 * Shows one user field option with a checkbox icon and a name, and on click passes the item's name
 * to onSelect. A full bind sets both views, while the payload bind applies only the
 * UserFieldFilterDiff values found in the payload list.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.adapter

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemUserFieldFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.UserFieldItem

internal class UserFieldItemViewHolder(
    private val onSelect: (id: String) -> Unit,
    private val binding: ItemUserFieldFilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the first payload is read. If it is not a list, or holds no UserFieldFilterDiff values,
     * the views stay as they are.
     */
    fun bind(item: UserFieldItem, payloads: List<Any>) {
        (payloads[0] as? List<*>)
            ?.filterIsInstance<UserFieldFilterDiff>()
            ?.forEach { diff -> bind(item, diff) }
            ?: Unit
    }

    fun bind(item: UserFieldItem) {
        with(binding) {
            setCheckBox(isSelected = item.isSelected)
            setName(name = item.name)
            setOnSelect(name = item.name)
        }
    }

    fun bind(item: UserFieldItem, diff: UserFieldFilterDiff) {
        with(binding) {
            when (diff) {
                UserFieldFilterDiff.SELECTED_STATE -> setCheckBox(isSelected = item.isSelected)
                UserFieldFilterDiff.NAME -> setName(name = item.name)
            }
            // The listener is reset after each applied diff, so it carries the item's current
            // name.
            setOnSelect(name = item.name)
        }
    }

    private fun ItemUserFieldFilterBinding.setOnSelect(name: String) {
        root.setOnClickListener { onSelect.invoke(name) }
    }

    private fun ItemUserFieldFilterBinding.setName(name: String?) {
        this.name.text = name
    }

    private fun ItemUserFieldFilterBinding.setCheckBox(isSelected: Boolean) {
        val icon = if (isSelected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
        checkBox.setImageResource(icon)
    }
}
