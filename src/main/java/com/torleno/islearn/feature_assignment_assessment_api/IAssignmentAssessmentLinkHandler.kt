package com.torleno.islearn.feature_assignment_assessment_api

/**
 * Opens the assignment attempt to grade that a link of the portal points to.
 */
interface IAssignmentAssessmentLinkHandler {
    fun handle(enrollmentId: String, assignmentId: String, withBackUp: Boolean)
}
