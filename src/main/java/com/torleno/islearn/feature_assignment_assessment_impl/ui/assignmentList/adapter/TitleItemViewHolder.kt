/*
 * Draws a section title row whose arrow shows whether the section is collapsed; tapping the row
 * passes the title's type to the onClick lambda. A full bind sets the arrow's rotation at once,
 * while a COLLAPSED_STATE diff animates it, so only changes that arrive while the row is shown are
 * animated.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.adapter

import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemTitleBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem

class TitleItemViewHolder(
    private val binding: ItemTitleBinding,
    private val onClick: (AssignmentListItem.Title.Item.Type) -> Unit
) : BaseAdapter.ViewHolder<AssignmentListItem, AssignmentListDiff>(binding.root) {

    override fun bind(item: AssignmentListItem) {
        if (item !is AssignmentListItem.Title.Item) return
        setType(item)
        setCollapsed(item, isAnimated = false)
        binding.root.onClick { onClick(item.titleType) }
    }

    override fun bind(item: AssignmentListItem, diff: AssignmentListDiff) {
        if (item !is AssignmentListItem.Title.Item) return
        if (diff !is AssignmentListDiff.Title) return

        when (diff) {
            AssignmentListDiff.Title.TYPE -> setType(item)
            AssignmentListDiff.Title.COLLAPSED_STATE -> setCollapsed(item, isAnimated = true)
        }
        // The click handler is bound again after each diff so that it passes the latest item's
        // title type.
        binding.root.onClick { onClick(item.titleType) }
    }

    private fun setType(item: AssignmentListItem.Title.Item) {
        binding.text.text = item.text
    }

    /**
     * A collapsed item maps to 180 degrees and an expanded one to 0. When isAnimated is true, the
     * arrow turns to that angle over 300 ms from its current angle. Otherwise it jumps straight
     * there.
     */
    private fun setCollapsed(item: AssignmentListItem.Title.Item, isAnimated: Boolean) {
        binding.arrow.clearAnimation()
        val rotation = if (item.isCollapsed) ARROW_ROTATION else .0f
        if (isAnimated) {
            binding.arrow.animate()
                .rotation(rotation)
                .setDuration(ANIMATION_DURATION)
                .start()
        } else {
            binding.arrow.rotation = rotation
        }
    }

    companion object {
        private const val ARROW_ROTATION = 180f
        private const val ANIMATION_DURATION = 300L
    }
}
