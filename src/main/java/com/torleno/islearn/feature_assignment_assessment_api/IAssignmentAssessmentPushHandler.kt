package com.torleno.islearn.feature_assignment_assessment_api

/**
 * Opens an assignment's attempt to grade from a push about a new attempt.
 */
interface IAssignmentAssessmentPushHandler {
    fun handle(assignmentContentId: String, assignmentName: String, enrollmentId: String)
}
