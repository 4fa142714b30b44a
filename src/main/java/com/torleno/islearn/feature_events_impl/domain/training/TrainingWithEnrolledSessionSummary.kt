/*
 * Condenses a training to its training and enrollment ids, title, description, thumbnail, type,
 * recommendation flag and enrolled session, which here, unlike in Training, can never be null.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.session.Session

data class TrainingWithEnrolledSessionSummary(
    val trainingId: TrainingId,
    val enrollmentId: EnrollmentId,
    val title: String,
    val description: String?,
    val enrolledSession: Session,
    val thumbnailUrl: String?,
    val type: TrainingType?,
    val isRecommended: Boolean
)
