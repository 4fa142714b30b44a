/*
 * Carries everything a course-info dialog shows about one learner's course, such as its status,
 * lock flag, dates, learner details and export wait flag. The state and its nested date types
 * implement java.io.Serializable, so the whole value can be serialized. The companion factory
 * chooses the one featured date that goes into mainDate.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

data class CourseInfoState(
    val id: CourseId,
    val title: String,
    val enrollmentType: EnrollmentType,
    val status: ContentStatus,
    val statusDescription: String,
    val contentType: ContentItemType,
    val isLocked: Boolean,
    val mainDate: MainDate?,
    val reassignmentDate: ZonedDateTime?,
    val accessDate: ZonedDateTime?,
    val dueDate: ZonedDateTime?,
    val learnerInfo: EmployeeInfo,
    val showLearnerInfo: Boolean,
    val isWaitingExport: Boolean,
) : Serializable {

    /**
     * The subtype says whether the featured date is an enrollment or a completion date. Its value
     * is nullable, but newMainDate only builds it with non-null dates.
     */
    sealed interface MainDate : Serializable {
        data class Enrollment(val value: ZonedDateTime?) : MainDate
        data class Completion(val value: ZonedDateTime?) : MainDate
    }

    companion object {
        fun newMainDate(
		    accessDate: ZonedDateTime?,
		    enrollmentDate: ZonedDateTime?,
		    completionDate: ZonedDateTime?,
        ): MainDate? {
            // The first non-null date wins, with completion first, then access, then enrollment.
            // If both access and completion are set, the result is Completion(completionDate). If
            // all three are null, the result is null.
            return when {
                completionDate != null -> MainDate.Completion(completionDate)
                accessDate != null -> MainDate.Enrollment(accessDate)
                enrollmentDate != null -> MainDate.Enrollment(enrollmentDate)
                else -> null
            }
        }
    }
}
