/*
 * Pairs each of the three filter categories with the string resource shown as its title.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.feature_assignment_assessment_impl.R

enum class FilterType(val titleRes: Int) {
    ASSIGNMENT(titleRes = R.string.AssignmentAssessment_Filter_AssignmentTitle),
    CURATOR(titleRes = R.string.AssignmentAssessment_Filter_CuratorTitle),
    USER(titleRes = R.string.AssignmentAssessment_Filter_UserTitle),
}
