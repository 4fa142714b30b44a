/*
 * Draws a department header row with its name and an up or down arrow. It is the parent of an
 * ExpandableGroup whose open state comes from the presentation state, not from the view. A click
 * only reports the department id; the new expansion arrives with the next mapped state.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.items

import android.view.View
import com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_down_small
import com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_up_small
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemGroupBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class DepartmentItem(
    private val state: LearnerSelectionState.Item.DepartmentItemState,
    private val onItemClick: (DepartmentId) -> Unit,
) : BindableItem<ItemGroupBinding>(), ExpandableItem {

    override fun getLayout(): Int = R.layout.item_group

    override fun initializeViewBinding(view: View): ItemGroupBinding = ItemGroupBinding.bind(view)

    override fun bind(viewBinding: ItemGroupBinding, position: Int) {
        renderTitle(viewBinding)
        renderIcon(viewBinding)
        viewBinding.clickableArea.setOnClickListener { onItemClick(state.department.id) }
    }

    /**
     * Called with the group this item heads. Toggling only when the flags differ makes the group
     * show its children exactly when state.isExpanded is true.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        if (state.isExpanded != onToggleListener.isExpanded) {
            onToggleListener.onToggleExpanded()
        }
    }

    private fun renderTitle(binding: ItemGroupBinding) = binding.title.setText(state.department.name)

    private fun renderIcon(binding: ItemGroupBinding) {
        val icon = when (state.isExpanded) {
            true -> ic_arrow_up_small
            else -> ic_arrow_down_small
        }
        binding.arrow.setImageResource(icon)
    }

    /**
     * Any two department rows count as the same item, whatever their department. Differences show
     * up through hasSameContentAs, and a changed row is rebound in full because there is no
     * payload.
     */
    override fun isSameAs(other: Item<*>): Boolean = when (other) {
        is DepartmentItem -> true
        else -> super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = when (other) {
        is DepartmentItem -> state == other.state
        else -> super.hasSameContentAs(other)
    }
}
