/*
 * A content-free attempt row. The holder only inflates its layout, and its full bind leaves the
 * views as they are.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAttemptPlaceholderBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem

class AttemptItemPlaceholderViewHolder(
    binding: ItemAttemptPlaceholderBinding,
) : BaseAdapter.ViewHolder<AttemptItem, AttemptItemDiff>(binding.root) {
    override fun bind(item: AttemptItem) = Unit
}
