/*
 * Holds the parameters that scope team data: a single and a list form of enrollment type, a start
 * and end date, and optional content. The companion builds default values and turns a
 * filter-screen target into a Content value, where the ALL target becomes null so data covers all
 * content.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import org.threeten.bp.ZonedDateTime

data class TeamParams(
    val enrollmentType: EnrollmentType?,
    val enrollmentTypeV2: List<EnrollmentType>?,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val content: Content?,
) {
    /**
     * Show data for a particular [Content]
     * null - do not show data for particular [Content] but for all available.
     */
    sealed class Content {
        class Course(val id: CourseId, val title: String, val type: ContentItemType) : Content()
        class LearningTrack(val id: LearningTrackId, val title: String) : Content()
        class Training(val id: TrainingId, val title: String) : Content()
    }

    companion object {
        /**
         * Each date comes from its own now() call, so the range starts empty or nearly so;
         * enrollmentType is ALL while enrollmentTypeV2 starts as an empty list.
         */
        fun default(): TeamParams = TeamParams(EnrollmentType.ALL, emptyList(), ZonedDateTime.now(), ZonedDateTime.now(), null)

        /**
         * Each non-ALL target copies its id and title into the matching Content case, and Course
         * also keeps its content item type.
         */
        fun contentFrom(state: LearningFilterState.Target): Content? = when (state) {
            LearningFilterState.Target.ALL -> null // all
            is LearningFilterState.Target.Course -> Content.Course(state.id, state.title, state.type)
            is LearningFilterState.Target.LearningTrack -> Content.LearningTrack(state.id, state.title)
            is LearningFilterState.Target.Training -> Content.Training(state.id, state.title)
        }
    }
}
