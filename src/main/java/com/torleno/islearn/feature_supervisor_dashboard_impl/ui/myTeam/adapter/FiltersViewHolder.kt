/*
 * Shows a Filters row of the team list by handing its chip items to a nested TabFilterItemAdapter,
 * which also gets the four string mappers and onAcceptIntent so chip taps turn into MyTeamAction
 * values. The init block sets up the nested RecyclerView once per holder: adapter, no item
 * animator, and a spacing decoration. Both bind overloads then resubmit the row's full item list.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.extensions.getDp
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.EnrollmentTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.TabFilterItemAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

class FiltersViewHolder(
    binding: ItemDashboardFiltersBinding,
    private val onAcceptIntent: (MyTeamAction) -> Unit,
    private val learningFilterStringMapper: LearningFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val enrollmentTypeFilterStringMapper: EnrollmentTypeFilterStringMapper,
    private val subordinationTypeFilterStringMapper: SubordinationTypeFilterStringMapper
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    /**
     * Created on first use; init reads it at once, so it exists before any bind call.
     */
    private val mAdapter by uiLazy {
        TabFilterItemAdapter(
            learningFilterStringMapper,
            periodFilterStringMapper,
            subordinationTypeFilterStringMapper,
            enrollmentTypeFilterStringMapper,
            onAcceptIntent
        )
    }

    init {
        binding.recyclerView.adapter = mAdapter
        // Without an animator, resubmitted chip lists update with no change animations.
        binding.recyclerView.itemAnimator = null

        // Leading spacing between filter chips, placed on the right side for RTL layouts
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildLayoutPosition(view)
                // The first chip gets no gap and each later chip gets 8dp before it, so positions
                // 0, 1, 2 get 0, 8dp, 8dp.
                val offset = if (itemPosition == 0 || itemPosition == mAdapter.itemCount) {
                    0
                } else 8.getDp()

                val resources = binding.root.resources
                if (resources.isRtl()) {
                    outRect.right = offset
                } else {
                    outRect.left = offset
                }
            }
        })
    }

    override fun bind(item: MyTeamItem) {
        // Items of any other MyTeamItem type leave the current chips in place.
        if (item !is MyTeamItem.Filters) return
        mAdapter.submitList(item.items)
    }

    /**
     * The diff does not narrow the update here; the whole chip list is resubmitted, as in the
     * other overload.
     */
    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        if (item !is MyTeamItem.Filters) return
        mAdapter.submitList(item.items)
    }
}
