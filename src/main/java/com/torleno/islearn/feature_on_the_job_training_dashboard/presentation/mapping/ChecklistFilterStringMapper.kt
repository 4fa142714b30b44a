/*
 * Turns a checklist filter target into the label text shown for it. The general title comes from
 * Android string resources, and a specific checklist shows its own name.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import android.content.Context
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_supervisor_dashboard_api.FilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import javax.inject.Inject

class ChecklistFilterStringMapper @Inject constructor(
    private val context: Context,
) : FilterStringMapper<ChecklistFilterState.Target>() {
    /**
     * The when covers both Target cases, so adding a new case forces this mapping to be updated.
     */
    override fun mapToString(state: ChecklistFilterState.Target): String = when (state) {
        ChecklistFilterState.Target.All -> context.getString(R.string.learning_filter_all_title)
        is ChecklistFilterState.Target.Checklist -> state.name
    }

}
