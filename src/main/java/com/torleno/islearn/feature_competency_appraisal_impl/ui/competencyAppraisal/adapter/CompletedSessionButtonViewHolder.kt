/*
 * Binds a completed sessions button row: it shows the session name, and only when the item has an
 * icon it shows the drop-down image and makes the row call onSessionsOpen on tap.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.ItemButtonBinding
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem

internal class CompletedSessionButtonViewHolder(
    private val binding: ItemButtonBinding,
    private val onSessionsOpen: () -> Unit,
) : BaseAdapter.ViewHolder<CompetencyAppraisalItem, CompetencyAppraisalDiff>(binding.root) {

    override fun bind(item: CompetencyAppraisalItem) {
        // An item of any other kind leaves the row as it was last bound.
        if (item !is CompetencyAppraisalItem.CompletedSessionsButton) return
        binding.buttonGroup.dropDownText.text = item.session.name

        val isIconVisible = item.hasIcon
        binding.buttonGroup.dropDownImage.isVisible = isIconVisible

        // The listener is set or cleared on every bind, so a recycled row with no icon keeps no
        // click action from an earlier item.
        if (isIconVisible) {
            binding.buttonClickableArea.setOnClickListener { onSessionsOpen() }
        } else {
            binding.buttonClickableArea.setOnClickListener(null)
        }
    }
}
