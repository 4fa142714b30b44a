/*
 * Sets spacing for items on the knowledge base main page, chosen by view holder type. Titles and
 * empty stubs use one horizontal margin resource, while folders and materials use a separate
 * content margin. Workspace cards use their binding adapter position: the card at position 0 gets
 * wider start spacing. The last card gets wider end spacing only when a countItems callback was
 * supplied.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.setEnd
import com.torleno.islearn.coreui.extensions.setHorizontalOffset
import com.torleno.islearn.coreui.extensions.setStart
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.EmptyStubViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.TitleViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder.FolderViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material.MaterialViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceViewHolder

internal class KnowledgeBaseMainPageItemDecoration(
    private val context: Context,
    private val countItems: (() -> Int)? = null,
) : RecyclerView.ItemDecoration() {

    private val mMargin: Int by uiLazy {
        context.dimen(R.dimen.knowledge_base_main_page_horizontal_offset)
    }

    private val mMarginContent: Int by uiLazy {
        context.dimen(R.dimen.knowledge_base_main_page_horizontal_offset_content)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val viewHolder = parent.getChildViewHolder(view)

        when (viewHolder) {
            is TitleViewHolder -> {
                outRect.setHorizontalOffset(mMargin)
                outRect.top = TITLE_TOP_SPACE
            }

            is WorkspaceViewHolder -> {
                // bindingAdapterPosition is the position within the card's own adapter, which is
                // what countItems is compared against.
                setOffsetsForWorkspaceCard(outRect, position = viewHolder.bindingAdapterPosition)
            }

            is FolderViewHolder -> outRect.setHorizontalOffset(mMarginContent)

            is MaterialViewHolder -> outRect.setHorizontalOffset(mMarginContent)

            is EmptyStubViewHolder -> outRect.setHorizontalOffset(mMargin)
        }
    }

    /**
     * The shared spacing is applied first, so the edge values set after it replace it on the first
     * and last card. For example, with countItems returning 3, position 0 gets start 14dp,
     * position 2 gets end 14dp, and every card gets top 12dp.
     */
    private fun setOffsetsForWorkspaceCard(outRect: Rect, position: Int = 0) {
        outRect.apply {
            top = CARD_SPAN_SPACING
            setHorizontalOffset(WORKSPACE_CARD_SPAN_SPACING)

            if (position == 0) {
                setStart(WORKSPACE_CARD_START_END_SPAN_SPACING)
            }

            // countItems is invoked for every workspace card, so the current count is always used.
            if (countItems != null && position == countItems.invoke() - 1) {
                setEnd(WORKSPACE_CARD_START_END_SPAN_SPACING)
            }
        }
    }

    companion object {
        val CARD_SPAN_SPACING = 12.getDp()
        val WORKSPACE_CARD_SPAN_SPACING = 6.getDp()
        val WORKSPACE_CARD_START_END_SPAN_SPACING = 14.getDp()
        val TITLE_TOP_SPACE = 20.getDp()
    }
}
