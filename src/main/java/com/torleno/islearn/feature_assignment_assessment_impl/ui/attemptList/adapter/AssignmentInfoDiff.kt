/*
 * The only kind of change for assignment info rows: the description's expanded state was switched.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal enum class AssignmentInfoDiff: BaseDiff {
    IS_EXPANDED,
}
