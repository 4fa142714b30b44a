/*
 * Builds the learning-track progress line for a content list row. createFor first rules out items
 * that need no progress, then getLearningTrackProgress looks the track up in local storage, and
 * the counts become a completed text and an optional overdue text. A null result means the row
 * shows no progress.
 */
package com.torleno.islearn.content_list_impl.presentation

import android.content.Context
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import javax.inject.Inject

class LearningTrackProgressFactory @Inject constructor(
    private val learningTrackStorage: ILocalLearningTrackStorage,
    private val context: Context,
) {
    fun createFor(item: BaseContentItem): LearningTrackProgressViewState? {
        // Catalog categories get progress only once they are assigned, so unassigned ones return
        // null.
        if (item is CatalogCategoryItem && item.isAlreadyAssigned.not()) return null
        // Finished content shows no progress, so any status in the completed group also gives
        // null.
        if (item.progress.status in ContentStatusGroups.COMPLETED_CONTENT) return null
        val learningTrackProgress = getLearningTrackProgress(item) ?: return null

        // Fills the completed-count template by replacing the COMPLETED_PATTERN and TOTAL_PATTERN
        // placeholders. With 3 of 5 courses done, they receive "3" and "5".
        val completed = context.expandTemplate(R.string.completed_course_count) {
            replaceTo(COMPLETED_PATTERN, learningTrackProgress.completedCoursesCount.toString())
            replaceTo(TOTAL_PATTERN, learningTrackProgress.totalCoursesCount.toString())
        }
        val overdue = when {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. Zero overdue courses give an empty string instead.
            learningTrackProgress.overdueCourseCount != 0 -> context.resources.getQuantityString(
                R.plurals.overdue_courses,
                learningTrackProgress.overdueCourseCount,
                learningTrackProgress.overdueCourseCount,
            )

            else -> ""
        }

        return LearningTrackProgressViewState(
            completedCoursesText = completed.toString(),
            overdueCoursesText = overdue
        )
    }

    private fun getLearningTrackProgress(item: BaseContentItem): LearningTrackProgress? {
        // Only learning tracks have progress. A track missing from local storage also gives null,
        // which createFor passes on as no progress view.
        if (!item.isLearningTrack()) return null
        val learningTrackId = LearningTrackId(item.id)
        val learningTrack = learningTrackStorage.getLearningTrack(learningTrackId) ?: return null
        return LearningTrackProgress(
            totalCoursesCount = learningTrack.courseCount,
            overdueCourseCount = learningTrack.overdueCourseCount,
            completedCoursesCount = learningTrack.completedCoursesCount,
            completedCoursePercent = learningTrack.completedCoursePercent
        )
    }

    companion object {
        /**
         * Placeholder names handed to replaceTo when filling the completed-count template.
         */
        private const val COMPLETED_PATTERN = "completed"
        private const val TOTAL_PATTERN = "total"
    }
}
