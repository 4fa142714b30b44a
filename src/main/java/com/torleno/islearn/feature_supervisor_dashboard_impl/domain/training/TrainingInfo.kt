/*
 * Holds one training as seen through a learner's enrollment: start and end dates, the attendance
 * result, the enrollment type, optional parent course and session titles, and a numeric learning
 * progress. It implements Serializable, so every field type must also be serializable for an
 * instance to be written out.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType

import java.io.Serializable

import org.threeten.bp.ZonedDateTime

data class TrainingInfo(
    val id: TrainingId,
    val title: String,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val result: TrainingResult,
    val enrollmentType: EnrollmentType,
    val enrollmentId: EnrollmentId,
    val parentCourseTitle: String?,
    val sessionTitle: String?,
    val learningProgress: Double
) : Serializable {

    companion object {

        /**
         * Builds a placeholder with empty ids and title, null dates and titles, NO_RESULT,
         * EnrollmentType.ALL and zero progress.
         */
        fun default() = TrainingInfo(
            id = TrainingId(""),
            title = "",
            startDate = null,
            endDate = null,
            result = TrainingResult.NO_RESULT,
            enrollmentType = EnrollmentType.ALL,
            enrollmentId = EnrollmentId(""),
            parentCourseTitle = null,
            sessionTitle = null,
            learningProgress = 0.0
        )
    }
}
