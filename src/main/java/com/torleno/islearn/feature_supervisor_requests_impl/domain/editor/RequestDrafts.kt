package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.SessionId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId

/** A request for one course for one learner. */
data class CourseRequestDraft(val courseId: CourseId, val learnerId: LearnerId)

/** A request for one session of a training for one learner. */
data class TrainingRequestDraft(val trainingId: TrainingId, val sessionId: SessionId, val learnerId: LearnerId)
