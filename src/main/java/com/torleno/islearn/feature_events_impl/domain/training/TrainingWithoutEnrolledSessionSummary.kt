/*
 * Holds a training's display data with its enrollment; description, thumbnail, type and next start
 * date may each be null.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import org.threeten.bp.ZonedDateTime

data class TrainingWithoutEnrolledSessionSummary(
    val trainingId: TrainingId,
    val title: String,
    val description: String?,
    val thumbnailUrl: String?,
    val type: TrainingType?,
    val nextStartDate: ZonedDateTime?,
    val enrollment: TrainingEnrollment
)
