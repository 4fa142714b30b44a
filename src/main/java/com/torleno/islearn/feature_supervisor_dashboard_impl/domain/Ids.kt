package com.torleno.islearn.feature_supervisor_dashboard_impl.domain

import java.io.Serializable

/** Ids of the learners' content on the portal. */
data class CourseId(val value: String) : Serializable

data class LearningTrackId(val value: String) : Serializable

data class TrainingId(val value: String) : Serializable

/** A learner's enrolment in a training. */
data class EnrollmentId(val value: String) : Serializable
