/*
 * Creates the view holders for the competency appraisal list: a radar chart row and a completed
 * sessions button row. Binding data and diffing are left to BaseAdapter with
 * CompetencyAppraisalDiffUtil, so this class only turns a view type into a holder. Any other view
 * type throws WrongRecycleViewItemTypeException. The onSessionsOpen callback goes to each button
 * holder, which decides when a tap calls it.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.ItemButtonBinding
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.ItemRadarBinding
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem

internal class CompetencyAppraisalAdapter(
    private val onSessionsOpen: () -> Unit,
) : BaseAdapter<CompetencyAppraisalItem, CompetencyAppraisalDiff>(CompetencyAppraisalDiffUtil) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CompetencyAppraisalItem, CompetencyAppraisalDiff> {
        // View type 0 is the radar chart, 1 is the completed sessions button
        return when (viewType) {
            0 -> {
                // The binding is inflated with attachToParent set to false because the
                // RecyclerView attaches the row view itself.
                val radarItemBinding = ItemRadarBinding.inflate(inflater, parent, false)
                RadarViewHolder(radarItemBinding)
            }

            1 -> {
                val buttonItemBinding = ItemButtonBinding.inflate(inflater, parent, false)
                CompletedSessionButtonViewHolder(buttonItemBinding, onSessionsOpen)
            }

            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
