/*
 * Describes the navigation destination for one learner's learning track. It carries the track
 * summary, the learner's info and whether that info is shown, and its fragment factory passes all
 * three to LearnerLearningTrackFragment.newInstance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.LearnerLearningTrackFragment

data class LearnerLearningTrackScreen(
    val learningTrackSummary: LearningTrackSummary,
    val learnerInfo: EmployeeInfo,
    val showLearnerInfo: Boolean
) : IAppFragmentScreen {

    /**
     * The getter builds a new lambda on each access, and each call of that lambda creates a new
     * fragment from this screen's values.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            LearnerLearningTrackFragment.newInstance(
                learningTrackSummary,
                learnerInfo,
                showLearnerInfo
            )
        }
}
