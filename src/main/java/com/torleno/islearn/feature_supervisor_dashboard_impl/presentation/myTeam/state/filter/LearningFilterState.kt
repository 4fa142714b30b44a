package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem

/**
 * The learning filter being chosen: the team's content, the part the search finds, the target
 * picked and which groups are open.
 */
data class LearningFilterState(
    val content: List<LearningFilterItem>,
    val searchQuery: String,
    val foundContent: List<LearningFilterItem>,
    val draft: Target,
    val isCoursesExpanded: Boolean,
    val isTrainingsExpanded: Boolean,
) {
    /**
     * What the dashboard shows the learning of: everything, or one course, learning track or
     * training.
     */
    sealed class Target {
        object ALL : Target()
        data class Course(val id: CourseId, val title: String, val type: ContentItemType) : Target()
        data class LearningTrack(val id: LearningTrackId, val title: String) : Target()
        data class Training(val id: TrainingId, val title: String) : Target()
    }

    companion object {
        fun default() = LearningFilterState(
            content = emptyList(),
            searchQuery = "",
            foundContent = emptyList(),
            draft = Target.ALL,
            isCoursesExpanded = true,
            isTrainingsExpanded = true,
        )
    }
}
