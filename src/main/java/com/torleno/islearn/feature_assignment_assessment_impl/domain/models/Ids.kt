package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

/** The portal's id of an attempt; screens and their arguments carry it as it is. */
typealias AttemptId = String

/** An assignment (its content item) as the portal knows it. */
@JvmInline
value class AssignmentId(val value: String)

/** The learner's enrolment in an assignment: whose attempts are graded. */
@JvmInline
value class EnrollmentId(val value: String)

/** A file of an assignment, an attempt or a grade. */
@JvmInline
value class AttachmentId(val value: Int)
