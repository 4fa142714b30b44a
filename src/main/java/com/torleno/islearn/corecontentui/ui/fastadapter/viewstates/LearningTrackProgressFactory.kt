/*
 * Builds the progress lines for a learning-track list item. createFor skips completed items and
 * asks getLearningTrackProgress to read the track from local storage and copy its counts into a
 * LearningTrackProgress. It then formats the completed/total text from a string template and the
 * overdue text from a plurals resource. An item that is not a learning track, has no stored track,
 * or is already completed yields null, so no progress view state is built for it.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class LearningTrackProgressFactory(
        private val learningTrackStorage: ILocalLearningTrackStorage,
        private val resources: Resources
) {
    /**
     * Returns null before touching storage when the item's status is in the completed group.
     * Example: a track with 3 of 5 courses done and 2 overdue gets the completed-count template
     * with completed set to 3 and total set to 5, plus the overdue plural for quantity 2.
     */
    fun createFor(item: BaseContentItem): LearningTrackProgressViewState? {
        if (item.progress.status in ContentStatusGroups.COMPLETED_CONTENT) {
            return null
        }
        val learningTrackProgress = getLearningTrackProgress(item)
        if (learningTrackProgress != null) {
            val completedCoursesString = expandTemplate(resources, R.string.completed_course_count) {
                replaceTo(COMPLETED_PATTERN, learningTrackProgress.completedCoursesCount.toString())
                replaceTo(TOTAL_PATTERN, learningTrackProgress.totalCoursesCount.toString())
            }
            // An overdue count of zero gives an empty string instead of a plural, so the view
            // state carries no overdue text.
            val overdueCoursesString = if (learningTrackProgress.overdueCourseCount != 0) {
                resources.getQuantityString(
                        R.plurals.overdue_courses,
                        learningTrackProgress.overdueCourseCount,
                        learningTrackProgress.overdueCourseCount
                )
            } else ""
            return LearningTrackProgressViewState(
                    completedCoursesString.toString(),
                    overdueCoursesString
            )
        } else {
            return null
        }
    }

    private fun getLearningTrackProgress(item: BaseContentItem): LearningTrackProgress? {
        return if (item.isLearningTrack()) {
            // The item id is wrapped as a LearningTrackId, and a missing stored track makes let
            // return null, which makes createFor return null too.
            val learningTrack = learningTrackStorage.getLearningTrack(LearningTrackId(item.id))
            learningTrack?.let {
                val totalCoursesCount = it.courseCount
                val overdueCourseCount = it.overdueCourseCount
                val completedCoursesCount = it.completedCoursesCount
                val completedCoursePercent = it.completedCoursePercent
                LearningTrackProgress(
                        totalCoursesCount,
                        completedCoursesCount,
                        overdueCourseCount,
                        completedCoursePercent
                )
            }
        } else null
    }

    companion object {
        private const val COMPLETED_PATTERN = "completed"
        private const val TOTAL_PATTERN = "total"
        private const val OVERDUE_COURSES_PATTERN = "overdue_courses"
    }
}
