package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.RestrictionStatus

/**
 * A row of a learning track: a stage's title, or one of its courses.
 */
internal sealed class LearningTrackItem(val itemType: Int) {
    companion object {
        const val COURSE = 0
        const val STAGE = 1
    }
}

/**
 * A course of a track; isSeparatorInVisible hides the line under the last course of a stage.
 */
internal data class CourseItem(
    val title: String,
    val status: ContentItemStatus,
    val iconType: ContentItemIconType,
    val restrictionStatus: RestrictionStatus,
    val learningTrackCourse: LearningTrackCourse,
    val isSeparatorInVisible: Boolean,
) : LearningTrackItem(COURSE)

internal data class StageItem(val title: String) : LearningTrackItem(STAGE)
