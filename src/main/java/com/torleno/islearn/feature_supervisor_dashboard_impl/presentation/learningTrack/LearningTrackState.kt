/*
 * Immutable screen state for a learner's learning track, plus values derived from the loaded
 * LearningTrackInfo. The progress counts fall back to 0 when progress is null. The completion date
 * and the overdue check are computed on each read rather than stored.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.isNotCompletedContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackInfo
import org.threeten.bp.ZonedDateTime

data class LearningTrackState(
    val learningTrackId: LearningTrackId,
    val isRefreshing: Boolean,
    val learningTrack: LearningTrackInfo,
    val learnerInfo: EmployeeInfo,
    val type: Type,
    val showLearnerInfo: Boolean
) {
    /**
     * The view model sets NO_INTERNET or SERVER_ERROR only when no stages are loaded, and NO_ERROR
     * after a successful fetch.
     */
    enum class Type {
        NO_INTERNET,
        SERVER_ERROR,
        NO_ERROR
    }

    val completedCourseCount: Int
        get() = learningTrack.progress?.completedCourseCount ?: 0

    val totalCourseCount: Int
        get() = learningTrack.progress?.totalCourseCount ?: 0

    /**
     * True only when the track has no stages.
     */
    val isCompletedCountVisible: Boolean
        get() = learningTrack.stages.isEmpty()

    val overdueCourseCount: Int
        get() = learningTrack.progress?.overdueCourseCount ?: 0

    val completionDate: ZonedDateTime?
        get() {
            // A track whose status counts as not completed gets no date, even if some of its
            // courses have one.
            if (learningTrack.status.isNotCompletedContent) return null

            // Latest course completion date; null if there is none
            return learningTrack.stages.flatMap { it.courses }.mapNotNull { it.completionDate }.maxByOrNull { it.toInstant() }
        }

    /**
     * False when there is no due date. Otherwise true only when the due date is strictly before
     * the provider's current time: a track due yesterday gives true, and one due exactly now gives
     * false.
     */
    fun isOverdueLearningTrack(currentDateProvider: IThreeTenDateProvider) =
        learningTrack.dueDate?.isBefore(currentDateProvider.currentZonedDateTime()) == true
}
