/*
 * Decides whether a session row carries a label marking it as held by an enrollment other than the
 * current one.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

class LabelInfoMapper @Inject constructor() {

    /**
     * Enrollments are compared by sessionId.value, not by the session object. On the catalog
     * screen only enrollments with a parentCourseId count, while other screens count any match. A
     * null list gives false.
     */
    fun isLabelVisible(
        sessionId: String,
        currentEnrollment: TrainingEnrollment?,
        enrollments: List<TrainingEnrollment>?,
        screenType: TrainingState.ScreenType,
    ): Boolean =
        enrollments?.any { enrollmentData ->
            enrollmentData.enrollmentId != currentEnrollment?.enrollmentId &&
                    enrollmentData.sessionId?.value == sessionId && (
                    enrollmentData.parentCourseId != null ||
                            screenType != TrainingState.ScreenType.CATALOG_TRAINING
                    )
        } ?: false

}
