/*
 * Chooses how the training screen shows the course or courses a session belongs to, returning a
 * SessionState.CourseGroupState built from the enrollment list, the current enrollment and the
 * screen type. The catalog screen always hides it. The course screen links to the current
 * enrollment's parent course. The enrolled screen gathers parent-course titles from the
 * enrollments on the current session and shows either one link or a collapsed list.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

class CourseGroupStateMapper @Inject constructor() {
    fun map(
        enrollments: List<TrainingEnrollment>?,
        currentEnrollment: TrainingEnrollment?,
        screenType: TrainingState.ScreenType
    ): SessionState.CourseGroupState {
        return when (screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> {
                SessionState.CourseGroupState.Hidden
            }

            TrainingState.ScreenType.COURSE_TRAINING -> {
                val singleCourseTitle = currentEnrollment?.parentCourseTitle

                // A null or whitespace-only title hides the link, so a blank label is never shown.
                if (singleCourseTitle != null && singleCourseTitle.isNotBlank()) {
                    SessionState.CourseGroupState.SingleCourseLink(singleCourseTitle)
                } else {
                    SessionState.CourseGroupState.Hidden
                }
            }

            TrainingState.ScreenType.ENROLLED_TRAINING -> {
                when {
                    enrollments.isNullOrEmpty() -> SessionState.CourseGroupState.Hidden

                    else -> {
                        val relatedTitles = enrollments
                            .filter {
                                // Keeps enrollments on the same session as the current one; if
                                // currentEnrollment is null or has no parentCourseId, nothing
                                // passes and the result is Hidden.
                                it.parentCourseTitle != null &&
                                        it.sessionId == currentEnrollment?.sessionId &&
                                        currentEnrollment?.parentCourseId != null
                            }
                            .sortedBy { it.createdAt }
                            .map { it.parentCourseTitle ?: "" }
                            .toMutableList()

                        // For titles [A, B, C] in createdAt order, A becomes the visible title and
                        // [B, C] the collapsed rest; removeFirst changes the list in place, which
                        // is why it was made mutable.
                        when {
                            relatedTitles.size > 1 -> {
                                val firstTitle = relatedTitles.removeFirst()
                                SessionState.CourseGroupState.MultiCourseLinkCollapsed(
                                    firstTitle,
                                    relatedTitles
                                )
                            }
                            relatedTitles.size == 1 -> {
                                SessionState.CourseGroupState.SingleCourseLink(relatedTitles.first())
                            }
                            else -> SessionState.CourseGroupState.Hidden
                        }
                    }
                }
            }
        }
    }
}
