package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee

/**
 * An assignment as its curator grades it for one learner: what it asks (description, files), the
 * learning path it is in, its curator and the percent an attempt needs to be accepted.
 */
data class AssignmentSummary(
    val id: AssignmentId,
    val enrollmentId: EnrollmentId,
    val name: String,
    val description: String,
    val parentCourse: ContentInfo?,
    val curator: Employee?,
    val user: Employee,
    val requiredPercent: Int,
    val attachments: List<Attachment>,
)

/** A content item named in a list: its id and title. */
data class ContentInfo(
    val id: String,
    val name: String,
)
