/*
 * Binds a supervisor row: the title depends on the supervisor type, and the supervisor's name goes
 * below it.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder

import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerSupervisorBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class SupervisorViewHolder(
    private val binding: ItemLearnerSupervisorBinding,
) : LearnerDetailsViewHolder(binding.root) {

    override fun bind(item: DetailsUIItem) {
        // Items of any other type are skipped, and the views are left unchanged.
        item as? DetailsUIItem.SupervisorItem ?: return

        binding.supervisorTitle.text = binding.root.resources.getString(
            when (item.supervisorType) {
                DetailsUIItem.SupervisorItem.SupervisorType.LINEAR -> R.string.supervisor_with_colon
                DetailsUIItem.SupervisorItem.SupervisorType.FUNCTIONAL -> R.string.functional_supervisor_with_colon
            }
        )
        binding.supervisorName.text = item.supervisor.name
    }
}
