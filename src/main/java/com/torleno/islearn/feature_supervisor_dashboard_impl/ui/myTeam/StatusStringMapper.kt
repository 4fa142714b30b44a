/*
 * Turns a learner's course, learning track or training into a ContentItemStatus of label,
 * description, color accent and icon, reading labels from the injected Context. Courses and
 * learning tracks share one ContentStatus mapping and keep their own status description. Trainings
 * map from their TrainingResult with an empty description. noLearning returns the no_learning
 * string.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import android.content.Context
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus.ContentColorAccent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus.Icon
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IMyTeamContentItemStatusMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import javax.inject.Inject

/**
 * Names a learner's state in a course, learning track or training: completed ones in the positive
 * accent with the passed icon, failed ones in the negative accent, those under way neutral.
 */
class StatusStringMapper @Inject constructor(
    private val context: Context,
) : IMyTeamContentItemStatusMapper {

    /**
     * Course and track pass their own statusDescription on, while each training branch passes an
     * empty description.
     */
    override fun map(content: LearnerContent): ContentItemStatus = when (content) {
        is LearnerContent.Course -> map(content.value.status, content.value.statusDescription)
        is LearnerContent.LearningTrack -> map(content.value.status, content.value.statusDescription)
        is LearnerContent.Training -> when (content.value.result) {
            // For example, ATTENDED gives the attended label with the positive accent and the
            // passed icon.
            TrainingResult.ATTENDED -> status(R.string.training_status_attended, "", ContentColorAccent.POSITIVE, Icon.PASSED)
            TrainingResult.NOT_ATTENDED -> status(R.string.training_status_not_attended, "", ContentColorAccent.NEGATIVE, Icon.FAILED)
            TrainingResult.WAITING -> status(R.string.training_status_waiting, "", ContentColorAccent.NEUTRAL, Icon.NO_ICON)
            // NO_RESULT has no accent, unlike WAITING, which is neutral. Neither has an icon.
            TrainingResult.NO_RESULT -> status(R.string.training_status_no_result, "", ContentColorAccent.NO_ACCENT, Icon.NO_ICON)
        }
    }

    fun noLearning(): String = context.getString(R.string.no_learning)

    /**
     * Several statuses share one result. For example, ACCEPTED shows the same completed label,
     * positive accent and passed icon as PASSED, and UNKNOWN shows the not-started label like
     * NOT_STARTED.
     */
    fun map(status: ContentStatus, description: String): ContentItemStatus = when (status) {
        ContentStatus.PASSED, ContentStatus.COMPLETE, ContentStatus.ACCEPTED ->
            status(R.string.completed_all_learning_filter, description, ContentColorAccent.POSITIVE, Icon.PASSED)
        ContentStatus.FAILED, ContentStatus.DECLINED, ContentStatus.INCOMPLETE ->
            status(R.string.not_passed_all_learning_filter, description, ContentColorAccent.NEGATIVE, Icon.FAILED)
        ContentStatus.IN_PROGRESS, ContentStatus.PENDING ->
            status(R.string.in_progress_all_learning_filter, description, ContentColorAccent.NEUTRAL, Icon.NO_ICON)
        // LOCKED is the only status here with the locked icon.
        ContentStatus.LOCKED ->
            status(R.string.locked_no_overdue_status, description, ContentColorAccent.NO_ACCENT, Icon.LOCKED)
        ContentStatus.NOT_STARTED, ContentStatus.UNKNOWN ->
            status(R.string.not_started_all_learning_filter, description, ContentColorAccent.NO_ACCENT, Icon.NO_ICON)
    }

    /**
     * The label string is resolved on each call from the Context's resources.
     */
    private fun status(text: Int, description: String, accent: ContentColorAccent, icon: Icon) =
        ContentItemStatus(context.getString(text), description, accent, icon)
}
