package com.torleno.islearn.feature_assignment_assessment_impl.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AttemptListScreen
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import javax.inject.Inject

/**
 * A portal's link to a learner's new attempt opens the assignments to grade (keeping the screens
 * below when asked) and that learner's attempts; the assignment's name comes with them.
 */
class AssignmentAssessmentLinkHandler @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
) : IAssignmentAssessmentLinkHandler {

    override fun handle(enrollmentId: String, assignmentId: String, withBackUp: Boolean) {
        if (!mainMenuItemsNavigator.openAssignmentAssessment(withBackUp)) return
        navigator.openScreen(AttemptListScreen(assignmentId, "", enrollmentId))
    }
}
