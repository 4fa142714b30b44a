/*
 * Sets per-item spacing for a knowledge base list laid out by a GridLayoutManager, choosing
 * offsets from the type of each child's view holder. getItemOffsets reads the child's holder and
 * span index. Card-styled items go through setOffsetsForCard, which asks spanCountProvider for the
 * current span count to find the last column. Titles and empty stubs get the horizontal margin
 * taken from a dimension resource. Children whose layout params are not grid params get no offsets
 * written.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.setEnd
import com.torleno.islearn.coreui.extensions.setHorizontalOffset
import com.torleno.islearn.coreui.extensions.setStart
import com.torleno.islearn.coreui.extensions.setVerticalOffset
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.CommonTitleViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.EmptyStubViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.TitleViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder.FolderViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material.MaterialViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceListViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceViewHolder

/**
 * spanCountProvider is called on every card measurement, so a span count that changes at runtime
 * is picked up without recreating the decoration.
 */
internal class KnowledgeBaseItemDecoration(
    private val context: Context,
    private val spanCountProvider: () -> Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Read from the resource once, on first use in getItemOffsets, and reused for every item after
     * that.
     */
    private val mMargin: Int by uiLazy {
        context.dimen(R.dimen.knowledge_base_horizontal_offset)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        // Without grid params there is no span index, so the method returns before touching
        // outRect and the item keeps the offsets RecyclerView passed in.
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return

        when (viewHolder) {
            is TitleViewHolder -> {
                outRect.setHorizontalOffset(mMargin)
                outRect.top = TITLE_TOP_SPACE
            }

            is WorkspaceViewHolder -> if (viewHolder !is WorkspaceListViewHolder) {
                setOffsetsForCard(outRect, layoutParams.spanIndex)
            }

            is EmptyStubViewHolder -> {
                outRect.setHorizontalOffset(mMargin)
            }

            is MaterialViewHolder -> when (viewHolder.appearance) {
                Appearance.CARD -> setOffsetsForCard(outRect, layoutParams.spanIndex)
                // List-styled materials and folders get no offsets and sit flush with their
                // neighbours.
                Appearance.LIST -> Unit
            }

            is FolderViewHolder -> when (viewHolder.appearance) {
                Appearance.CARD -> setOffsetsForCard(outRect, layoutParams.spanIndex)
                Appearance.LIST -> Unit
            }

            is CommonTitleViewHolder -> setOffsetsForCommonTitle(outRect)
        }
    }

    /**
     * The outer edges get the full spacing and inner edges get half, so two neighbouring cards add
     * up to one full gap. With a span count of 2, column 0 gets start 12dp and end 6dp, and column
     * 1 gets start 6dp and end 12dp. With a span count of 1, column 0 is both first and last and
     * gets 12dp on both sides.
     */
    private fun setOffsetsForCard(outRect: Rect, column: Int) {
        outRect.apply {
            top = CARD_SPAN_SPACING
            setStart(if (column == 0) CARD_SPAN_SPACING else CARD_SPAN_SPACING / 2)
            setEnd(if (column == spanCountProvider() - 1) CARD_SPAN_SPACING else CARD_SPAN_SPACING / 2)
        }
    }

    private fun setOffsetsForCommonTitle(outRect: Rect) {
        outRect.apply {
            setVerticalOffset(COMMON_TITLE_TOP_SPACE, COMMON_TITLE_BOTTOM_SPACE)
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is initialised, and shared by all instances.
         */
        private val CARD_SPAN_SPACING = 12.getDp()
        private val TITLE_TOP_SPACE = 20.getDp()
        private val COMMON_TITLE_TOP_SPACE = 16.getDp()
        private val COMMON_TITLE_BOTTOM_SPACE = 8.getDp()
    }
}
