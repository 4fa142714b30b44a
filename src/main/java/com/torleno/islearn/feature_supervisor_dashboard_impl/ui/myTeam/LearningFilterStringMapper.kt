/*
 * Builds the label for the selected learning filter target: ALL gets the localized "all" title,
 * and each other target shows its own title as it is.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import android.content.Context
import com.torleno.islearn.feature_supervisor_dashboard_api.FilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class LearningFilterStringMapper(
    private val context: Context,
) : FilterStringMapper<LearningFilterState.Target>() {

    override fun mapToString(state: LearningFilterState.Target): String {
        // This when has no else branch, so every Target subtype must be listed, and a new subtype
        // does not compile until it gets a label here.
        return when (state) {
            is LearningFilterState.Target.ALL -> context.getString(R.string.learning_filter_all_title)
            is LearningFilterState.Target.Course -> state.title
            is LearningFilterState.Target.LearningTrack -> state.title
            is LearningFilterState.Target.Training -> state.title
        }
    }
}
