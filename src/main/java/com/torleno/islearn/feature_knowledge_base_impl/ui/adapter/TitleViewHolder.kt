/*
 * Binds the recently viewed, workspaces and bookmarks section headers onto one shared
 * title-with-count layout. A full bind sets the title, count, arrow, click listener and bottom
 * margin in every branch, so values left by another header type are always overwritten. The
 * partial bind only refreshes the arrow rotation or the count. toggleArrow maps a
 * CollapsibilityState to an arrow angle: instant on full binds, animated on partial ones.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbTitleWithCountBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.CollapsibilityState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

/**
 * With a null listener, the recently viewed and bookmarks headers still get a click listener, but
 * a click does nothing.
 */
class TitleViewHolder(
    private val binding: ItemKbTitleWithCountBinding,
    private val expandableItemListener: ExpandableItemListener?,
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root) {

    override fun bind(item: KbItem) {
        // Items that are not titles are ignored, and the view keeps whatever it showed before.
        if (item is KbItem.Title) {
            when (item) {
                is KbItem.Title.RecentlyViewed -> {
                    binding.title.text = getString(R.string.KnowledgeBase_RecentlyViewed_Title)
                    binding.count.gone()
                    binding.root.setOnClickListener { expandableItemListener?.toggleRecentMaterials?.invoke() }
                    binding.root.updateMargin(bottom = getDp(6))

                    // Toggle arrow view
                    if (item.isArrowEnabled) {
                        binding.arrow.visible()
                        // No animation, so a freshly bound row shows the arrow at its final angle
                        // at once rather than spinning into place.
                        toggleArrow(item.recentMaterialsState, withAnimation = false)
                    } else {
                        binding.arrow.gone()
                    }
                }

                is KbItem.Title.Workspaces -> {
                    binding.title.text = getString(R.string.KnowledgeBase_Spaces_Title)
                    binding.count.text = item.count.toString()
                    // A count of zero hides the badge: for example, 3 shows "3", while 0 sets the
                    // text "0" but hides it.
                    binding.count.isVisible = item.count > 0

                    binding.arrow.gone()
                    // Cleared so that a view last bound as a clickable header stops toggling
                    // sections.
                    binding.root.setOnClickListener(null)
                    // Reset to zero because the other two header types set a 6dp bottom margin on
                    // the same root.
                    binding.root.updateMargin(bottom = 0)
                }

                is KbItem.Title.Bookmarks -> {
                    binding.title.text = getString(R.string.KnowledgeBase_Bookmarks)
                    binding.count.gone()
                    binding.arrow.visible()
                    binding.root.setOnClickListener { expandableItemListener?.toggleBookmark?.invoke() }
                    toggleArrow(item.bookmarksState, withAnimation = false)
                    binding.root.updateMargin(bottom = getDp(6))
                }
            }
        }
    }

    /**
     * Partial update touches only the arrow and the workspaces count; title, margins and click
     * listeners stay as the last full bind set them. Other diff types are ignored.
     */
    override fun bind(item: KbItem, diff: Diff) {
        if (item is KbItem.Title && diff is Diff.Title) {
            when (item) {
                is KbItem.Title.RecentlyViewed -> {
                    // Toggle arrow view
                    if (item.isArrowEnabled) {
                        // Shown again here because isArrowEnabled may have changed since the last
                        // full bind hid the arrow.
                        binding.arrow.visible()
                        toggleArrow(item.recentMaterialsState)
                    } else {
                        binding.arrow.gone()
                    }
                }

                is KbItem.Title.Bookmarks -> {
                    toggleArrow(item.bookmarksState)
                }

                is KbItem.Title.Workspaces -> {
                    binding.count.text = item.count.toString()
                    binding.count.isVisible = item.count > 0
                }
            }
        }
    }

    /**
     * With NOT_INIT the arrow keeps its current angle. EXPANDED turns it to 90 degrees, and any
     * other state turns it to 0. The rotation is absolute, so repeating the same state leaves the
     * arrow where it is.
     */
    private fun toggleArrow(state: CollapsibilityState, withAnimation: Boolean = true) {
        if (state != CollapsibilityState.NOT_INIT) {
            val rotate = when (state) {
                CollapsibilityState.EXPANDED -> ROTATION_DEGREE_EXPANDED
                else -> ROTATION_DEGREE_COLLAPSED
            }
            binding.arrow.animate()
                .rotation(rotate)
                .setDuration(if (withAnimation) DURATION_FOR_ANIMATION else DURATION_IMMEDIATE)
                .start()
        }
    }

    private companion object {
        /**
         * Milliseconds passed to ViewPropertyAnimator.setDuration. A duration of 0 jumps straight
         * to the target angle.
         */
        const val DURATION_FOR_ANIMATION = 300L
        const val DURATION_IMMEDIATE = 0L

        /**
         * Degrees of the arrow view's rotation. An expanded section turns the arrow a quarter turn
         * from its collapsed position.
         */
        const val ROTATION_DEGREE_EXPANDED = 90f
        const val ROTATION_DEGREE_COLLAPSED = 0f
    }
}
