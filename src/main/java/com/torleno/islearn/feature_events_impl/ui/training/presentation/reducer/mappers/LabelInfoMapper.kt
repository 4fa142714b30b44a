/*
 * Decides whether a label shows for a session: true when some other enrollment is on that session
 * and is either course-linked or shown outside the catalog screen.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

class LabelInfoMapper {
    fun isLabelVisible(
        sessionId: String,
        currentEnrollment: TrainingEnrollment?,
        enrollments: List<TrainingEnrollment>?,
        screenType: TrainingState.ScreenType
    ): Boolean {
        return enrollments?.any {
            // If currentEnrollment is null, every enrollment with a non-null id counts as "other".
            // A null list yields false.
            it.enrollmentId != currentEnrollment?.enrollmentId &&
                it.sessionId == sessionId &&
                (it.parentCourseId != null ||
                        screenType != TrainingState.ScreenType.CATALOG_TRAINING)
        } ?: false
    }
}
