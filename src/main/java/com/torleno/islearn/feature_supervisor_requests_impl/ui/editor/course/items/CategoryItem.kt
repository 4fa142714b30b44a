/*
 * A header row for an expandable group of courses, showing the category name and an up or down
 * arrow. The open state is not kept here: a click only reports the category id. Both the arrow and
 * the group's expansion follow state.isExpanded.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.items

import android.view.View
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemGroupBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.torleno.islearn.core_ui_kit.R as IslearnCoreUi

class CategoryItem(
    private val state: CourseSelectionState.Item.CategoryItemState,
    private val onItemClick: (CategoryId) -> Unit
) : BindableItem<ItemGroupBinding>(), ExpandableItem {

    override fun getLayout(): Int = R.layout.item_group

    override fun initializeViewBinding(view: View): ItemGroupBinding {
        return ItemGroupBinding.bind(view)
    }

    override fun bind(viewBinding: ItemGroupBinding, position: Int) {
        renderTitle(viewBinding)
        renderIcon(viewBinding)
        viewBinding.clickableArea.setOnClickListener { onItemClick(state.categoryId) }
    }

    /**
     * ExpandableGroup calls this with itself when this item becomes its header. Toggling only on a
     * mismatch makes the new group open or closed as the state says.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        if (state.isExpanded != onToggleListener.isExpanded) {
            onToggleListener.onToggleExpanded()
        }
    }

    private fun renderTitle(viewBinding: ItemGroupBinding) {
        viewBinding.title.text = state.categoryName
    }

    private fun renderIcon(viewBinding: ItemGroupBinding) {
        val drawable = when (state.isExpanded) {
            true -> IslearnCoreUi.drawable.ic_arrow_up_small
            false -> IslearnCoreUi.drawable.ic_arrow_down_small
        }
        viewBinding.arrow.setImageResource(drawable)
    }

    /**
     * Every category row counts as the same item, so changes are detected through
     * hasSameContentAs, which compares the whole state.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CategoryItem || super.isSameAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            !is CategoryItem -> super.hasSameContentAs(other)
            else -> state == other.state
        }
    }
}
