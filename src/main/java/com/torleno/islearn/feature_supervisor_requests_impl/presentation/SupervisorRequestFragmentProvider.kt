/*
 * Builds the supervisor requests bottom sheet and stores the feature flags and the preselected
 * learner ids in its arguments Bundle under fixed string keys. The fragment reads them back by
 * these keys, and Android keeps fragment arguments when the fragment is recreated.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation

import android.os.Bundle
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestsBottomSheetFragment
import javax.inject.Inject

class SupervisorRequestFragmentProvider @Inject constructor() : ISupervisorRequestFragmentProvider {
    override fun getSupervisorRequestFragment(
        isCoursesEnabled: Boolean,
        isMeetingsEnabled: Boolean,
        isEnrollmentTypeV2Enabled: Boolean,
        preselectedLearnerIds: Set<String>
    ): SupervisorRequestsBottomSheetFragment =
        SupervisorRequestsBottomSheetFragment.newInstance().apply {
            arguments = Bundle().apply {
                putBoolean("isCoursesEnabled", isCoursesEnabled)
                putBoolean("isMeetingsEnabled", isMeetingsEnabled)
                putBoolean("isEnrollmentTypeV2Enabled", isEnrollmentTypeV2Enabled)
                // The set is turned into a String array. An empty set gives an empty array, and
                // the array follows the set's iteration order.
                putStringArray("preselected_learner_ids", preselectedLearnerIds.toTypedArray())
            }
        }
}
