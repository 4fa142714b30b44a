/*
 * Holds one enrolled training row's display values, already formatted as text, plus the training
 * and enrollment ids that the row passes back when tapped.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession

import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId

data class WithEnrolledSessionTrainingItem(
    val trainingId: TrainingId,
    val enrollmentId: EnrollmentId,
    val title: String,
    val description: String?,
    val date: String,
    val type: String,
    val daysCount: String,
    val instructor: String?,
    val thumbnailUrl: String?,
    val isRecommended: Boolean
)
