/*
 * Builds the filters sheet's rows from RootFilterItem values and turns every change made inside a
 * row into a MyTeamAction passed to the single onAction callback. onCreateViewHolder picks a
 * holder and layout by view type and wires that holder's callback to one action. Learning and
 * period rows only emit an action that opens their own screen, while enrollment, subordination and
 * attention rows emit the updated choice they report. The base adapter is given RootDiffUnit,
 * which reduces any change to one marker per row.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterMultiSelectBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterSingleSelectBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemRootFilterAttentionsBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

/**
 * The rows of the dashboard's filters sheet: learning and period open their own screens, the
 * enrollment (one choice, or several on portals with the newer enrollment types), subordination
 * and attention rows change the draft in place.
 */
class RootFilterAdapter(
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val isEnrollmentTypeV2Enabled: Boolean,
    private val onAction: (MyTeamAction) -> Unit,
) : BaseAdapter<RootFilterItem, RootFilterAdapter.RootItemDiff>(RootDiffUnit) {

    /**
     * A row whose item changed is bound again in full.
     */
    enum class RootItemDiff : BaseDiff { CHANGED }

    /**
     * The view type is matched against RootFilterItem's constants. Any value other than learning,
     * period, enrollment and subordination falls to the else branch and gets the attention holder,
     * so a new row type needs its own branch here.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder<RootFilterItem, RootItemDiff> = when (viewType) {
        // Both chooser rows reuse the same chooser layout. Only the period holder is handed the
        // mapper.
        RootFilterItem.LEARNING -> LearningRootFilterViewHolder(
            binding = ItemFilterChooserBinding.inflate(inflater, parent, false),
            onOpenChecklists = { onAction(MyTeamAction.OpenLearningFilter) },
        )
        RootFilterItem.PERIOD -> PeriodRootFilterViewHolder(
            periodFilterStringMapper = periodFilterStringMapper,
            binding = ItemFilterChooserBinding.inflate(inflater, parent, false),
            onOpenPeriods = { onAction(MyTeamAction.OpenPeriodFilter) },
        )
        // The flag is fixed when the adapter is built and read only when holders are created. Both
        // branches build an EnrollmentRootFilterViewHolder, but with different layouts and
        // different actions: UpdateMultiEnrollmentTypeFilter for the multi-select layout,
        // UpdateSingleEnrollmentTypeFilter for the single-select one.
        RootFilterItem.ENROLLMENT -> if (isEnrollmentTypeV2Enabled) {
            EnrollmentRootFilterViewHolder(ItemFilterMultiSelectBinding.inflate(inflater, parent, false)) {
                onAction(MyTeamAction.UpdateMultiEnrollmentTypeFilter(it))
            }
        } else {
            EnrollmentRootFilterViewHolder(ItemFilterSingleSelectBinding.inflate(inflater, parent, false)) {
                onAction(MyTeamAction.UpdateSingleEnrollmentTypeFilter(it))
            }
        }
        // Subordination reuses the single-select layout that the older enrollment row uses.
        RootFilterItem.SUBORDINATION -> SubordinationRootFilterViewHolder(
            ItemFilterSingleSelectBinding.inflate(inflater, parent, false),
        ) { onAction(MyTeamAction.UpdateSubordinationTypeFilter(it)) }
        else -> AttentionRootFilterViewHolder(
            ItemRootFilterAttentionsBinding.inflate(inflater, parent, false),
        ) { onAction(MyTeamAction.ChangeAttentionSelection(it)) }
    }

    /**
     * Whole items are compared with !=. For example, an enrollment item whose choice differs
     * yields [CHANGED], and an equal item yields an empty list, so no finer-grained markers exist.
     */
    private object RootDiffUnit : BaseDiffUnit<RootFilterItem, RootItemDiff>() {
        override fun getDiff(oldItem: RootFilterItem, newItem: RootFilterItem): List<RootItemDiff> =
            if (oldItem != newItem) listOf(RootItemDiff.CHANGED) else emptyList()
    }
}
