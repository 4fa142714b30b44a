/*
 * Draws one department tree row: title, expand arrow, checkbox and a left indent set through a
 * guideline. The isSearchPreview flag is fixed at construction and picks one of two modes. In the
 * filter list, a row tap selects and an arrow tap expands, both by DepartmentId. In search
 * preview, the checkbox and arrow are hidden, the indent is left alone, and a tap passes the whole
 * node to onSelectInSearchPreview. Every bind path sets the listeners again so they capture the
 * current node.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.department.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemDepartmentFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

class DepartmentItemViewHolder(
    private val onSelect: (DepartmentId) -> Unit,
    private val onExpand: (DepartmentId) -> Unit,
    private val onSelectInSearchPreview: (DepartmentsNode) -> Unit,
    private val binding: ItemDepartmentFilterBinding,
    private val isSearchPreview: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Fraction of the default margin added for each extra nesting level on phones.
         */
        private const val HALF = 0.5
    }

    /**
     * Reads every payload that is a list. Entries that are not DepartmentFilterDiff are ignored.
     */
    fun bind(item: DepartmentsNode, payloads: List<Any>) {
        payloads.filterIsInstance<List<*>>().flatten()
            .filterIsInstance<DepartmentFilterDiff>()
            .forEach { bind(item, it) }
    }

    fun bind(item: DepartmentsNode) {
        setName(binding, item.name)
        setCollapseIcon(binding, item.isExpanded, item.hasChildren)
        setCheckBox(binding, item.isSelected)
        setLevel(binding, item.level, item.hasHalfOffset)
        setListeners(binding, item)
    }

    fun bind(item: DepartmentsNode, diff: DepartmentFilterDiff) {
        when(diff) {
            DepartmentFilterDiff.SELECTED_STATE -> setCheckBox(binding, item.isSelected)
            DepartmentFilterDiff.NAME -> setName(binding, item.name)
            DepartmentFilterDiff.LEVEL -> setLevel(binding, item.level, item.hasHalfOffset)
            DepartmentFilterDiff.EXPANDED_STATE -> setCollapseIcon(binding, item.isExpanded ,item.hasChildren )
        }
        // Runs after any single-field change, so clicks never use a node from an earlier bind.
        setListeners(binding, item)
    }

    private fun setListeners(binding: ItemDepartmentFilterBinding, node: DepartmentsNode) {
        binding.root.setOnClickListener {
            if (isSearchPreview) {
                onSelectInSearchPreview(node)
            } else {
                onSelect(DepartmentId(node.id))
            }
        }
        // Preview holders never get an arrow listener; the arrow is also hidden for them in
        // setCollapseIcon.
        if (isSearchPreview) return
        binding.arrowImage.setOnClickListener {
            onExpand(DepartmentId(node.id))
        }
    }

    private fun setName(binding: ItemDepartmentFilterBinding, name: String) {
        binding.title.text = name
    }

    private fun setCollapseIcon(
        binding: ItemDepartmentFilterBinding,
        isExpanded: Boolean,
        isExpandable: Boolean
    ) {
        // The arrow shows only for nodes that have children and only outside preview, but its
        // image is set even when hidden.
        binding.arrowImage.isVisible = isExpandable && !isSearchPreview
        val drawableRes = if (isExpanded) {
            R.drawable.ic_arrow_up_small
        } else {
            R.drawable.ic_arrow_down_small
        }
        binding.arrowImage.setImageResource(drawableRes)
    }

    private fun setCheckBox(binding: ItemDepartmentFilterBinding, isSelected: Boolean) {
        // Hidden in preview, although the selected or unselected image is still applied.
        binding.checkBox.isVisible = !isSearchPreview
        binding.checkBox.setImageResource(
            if (isSelected) {
                R.drawable.ic_checkbox_selected
            } else {
                R.drawable.ic_checkbox_unselected
            }
        )
    }

    private fun setLevel(binding: ItemDepartmentFilterBinding, level: Int, hasHalfOffset: Boolean) {
        // In preview the guideline keeps the position given by the layout.
        if (isSearchPreview) return
        val defaultOffset = binding.root.resources
            .getDimensionPixelSize(com.torleno.islearn.feature_org_chart_impl.R.dimen.default_margin)
        val context = binding.root.context
        val isPhone = context.isPhoneLayout()
        // On phones, nested levels past the first are indented by half a margin each
        val offset = if (hasHalfOffset && isPhone && level > 1) {
            // With a 32 px margin, level 3 on a phone gives 32 + 32·0.5·2 = 64 px instead of 96
            // px, and toInt drops any fractional pixels.
            defaultOffset + (defaultOffset * HALF * (level - 1)).toInt()
        } else {
            // Level 0 gives no indent and level 1 gives one full margin.
            defaultOffset * level
        }

        binding.guidelineLeft.setGuidelineBegin(offset)
    }
}
