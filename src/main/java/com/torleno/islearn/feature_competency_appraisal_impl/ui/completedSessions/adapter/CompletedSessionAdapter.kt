/*
 * Shows completed sessions as a selectable list and passes a tapped session to selectSession. Each
 * row shows a selected or unselected icon and hides it for the session being compared. It sets its
 * divider and bottom padding by whether it is the last row of currentList.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.getDimensionPixelOffset
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.ItemCompletedSessionBinding
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompletedSessionItem

internal class CompletedSessionAdapter(
    private val selectSession: (CompletedSession) -> Unit,
) : SimpleBaseAdapter<CompletedSessionItem>(CompletedSessionDiffUtil) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CompletedSessionItem> {
        val binding = ItemCompletedSessionBinding.inflate(inflater, parent, false)
        return CompletedSessionViewHolder(binding)
    }

    /**
     * The holder is an inner class so it can call the adapter's selectSession and read
     * currentList.
     */
    inner class CompletedSessionViewHolder(
        private val binding: ItemCompletedSessionBinding
    ) :
        SimpleBaseAdapter.ViewHolder<CompletedSessionItem>(binding.root) {

        override fun bind(item: CompletedSessionItem) {
            with(binding) {
                val selectIconResId = if (item.isSelected)
                    R.drawable.ic_item_selected
                else
                    R.drawable.ic_item_unselected
                selectedIcon.setImageDrawable(drawable(selectIconResId))

                // The selection icon is hidden for the item marked as the session to compare, even
                // though its drawable is still updated above.
                val isVisible = !item.isCompletedSessionToCompare
                selectedIcon.isVisible = isVisible

                // The lambda captures this item's session, so the listener is replaced on each
                // bind to match the row's current data.
                clickableArea.setOnClickListener { selectSession(item.session) }
                title.text = item.session.name

                // Every row except the last gets a divider and no bottom padding, and the last row
                // gets no divider and completed_session_bottom_padding. For a list of 3, positions
                // 0 and 1 take the first branch and position 2 takes the second. Both branches set
                // the padding because a recycled holder may move between the last position and the
                // others.
                when (layoutPosition < currentList.lastIndex) {
                    true -> {
                        divider.isVisible = true
                        with(binding.itemRoot) {
                            updatePadding(
                                left = paddingLeft,
                                top = paddingTop,
                                right = paddingRight,
                                bottom = 0
                            )
                        }
                    }

                    false -> {
                        divider.isVisible = false
                        with(binding.itemRoot) {
                            val padding = getDimensionPixelOffset(
                                com.torleno.islearn.feature_competency_appraisal_impl.R.dimen.completed_session_bottom_padding
                            )
                            updatePadding(
                                left = paddingLeft,
                                top = paddingTop,
                                right = paddingRight,
                                bottom = padding
                            )
                        }
                    }
                }
            }
        }
    }
}
