/*
 * Shows a department header row in the team list, with the department name and its learner count
 * as text. A full bind fills both views. A payload bind redraws only when it gets the header diff,
 * and rows of any other item type are ignored.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerDepartmentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.DepartmentHeaderDiff
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.MyTeamAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.MyTeamItemDiff

class DepartmentHeaderViewHolder(
    private val binding: ItemLearnerDepartmentBinding
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    override fun bind(item: MyTeamItem) {
        // Rows that are not a DepartmentHeader return here without changes, so the views keep the
        // text from their last bind.
        if (item !is MyTeamItem.DepartmentHeader) return
        val header = item as MyTeamItem.DepartmentHeader
        // The count is shown as its plain decimal string, so 12 learners shows as "12".
        setEllipsizedTextWithCount(
            departmentName = header.name,
            learnersCount = header.learnersCount.toString()
        )
    }

    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        // Any other diff kind returns without touching the views, so only the header diff leads to
        // the full bind below.
        if (diff != DepartmentHeaderDiff)
            return

        bind(item)
    }

    private fun setEllipsizedTextWithCount(departmentName: String, learnersCount: String) {
        binding.department.text = departmentName
        binding.departmentSize.text = learnersCount
    }
}
