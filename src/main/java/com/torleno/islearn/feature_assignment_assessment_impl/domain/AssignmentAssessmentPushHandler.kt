package com.torleno.islearn.feature_assignment_assessment_impl.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AttemptListScreen
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import javax.inject.Inject

/**
 * A push about a new attempt to grade opens the assignments to grade (a main menu tab the user has
 * only as a curator), and over them the learner's attempts of that assignment.
 */
class AssignmentAssessmentPushHandler @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
) : IAssignmentAssessmentPushHandler {

    override fun handle(assignmentContentId: String, assignmentName: String, enrollmentId: String) {
        if (!mainMenuItemsNavigator.openAssignmentAssessment()) return
        navigator.openScreen(AttemptListScreen(assignmentContentId, assignmentName, enrollmentId))
    }
}
