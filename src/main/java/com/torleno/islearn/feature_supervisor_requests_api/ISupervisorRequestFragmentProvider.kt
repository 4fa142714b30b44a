package com.torleno.islearn.feature_supervisor_requests_api

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet where a supervisor chooses to request a course or a training for the given learners.
 */
interface ISupervisorRequestFragmentProvider {
    fun getSupervisorRequestFragment(
        isCoursesEnabled: Boolean,
        isMeetingsEnabled: Boolean,
        isEnrollmentTypeV2Enabled: Boolean,
        preselectedLearnerIds: Set<String>,
    ): BottomSheetDialogFragment
}
