/*
 * Maps dashboard enums to the string resources that label them, and fills the learner block shared
 * by the info sheets. Each titleRes is an exhaustive when, so a new enum value won't build until
 * it has a label. setTextOrGone is what hides the job title line when a learner has none.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common

import android.widget.TextView
import androidx.annotation.StringRes
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.LayLearnerInfoBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

/**
 * The labels of the course, training and track sheets.
 */
@StringRes
internal fun ContentStatus.titleRes(): Int = when (this) {
    // Several statuses share one label: PASSED, COMPLETE and ACCEPTED all read as completed, just
    // as UNKNOWN reads as not started below.
    ContentStatus.PASSED, ContentStatus.COMPLETE, ContentStatus.ACCEPTED -> R.string.completed_all_learning_filter
    ContentStatus.FAILED, ContentStatus.DECLINED, ContentStatus.INCOMPLETE -> R.string.not_passed_all_learning_filter
    ContentStatus.IN_PROGRESS, ContentStatus.PENDING -> R.string.in_progress_all_learning_filter
    // LOCKED uses the same locked-without-overdue text that the course sheet shows in its overdue
    // line.
    ContentStatus.LOCKED -> R.string.locked_no_overdue_status
    ContentStatus.NOT_STARTED, ContentStatus.UNKNOWN -> R.string.not_started_all_learning_filter
}

@StringRes
internal fun EnrollmentType.titleRes(): Int = when (this) {
    EnrollmentType.ALL -> R.string.enrollment_filter_type_all
    EnrollmentType.REQUIRED -> R.string.enrollment_filter_type_enrolled
    EnrollmentType.CATALOG -> R.string.enrollment_filter_type_catalog
    EnrollmentType.ENROLLED_BY_SUPERVISOR -> R.string.enrollment_filter_type_recommendation_of_the_supervisor
    EnrollmentType.SELF_ENROLLED -> R.string.enrollment_filter_type_self_registration
    EnrollmentType.ASSIGNED_BY_ADMINISTRATOR -> R.string.enrollment_filter_type_assigned_by_administrator
}

@StringRes
internal fun TrainingResult.titleRes(): Int = when (this) {
    TrainingResult.NO_RESULT -> R.string.training_status_no_result
    TrainingResult.WAITING -> R.string.training_status_waiting
    TrainingResult.ATTENDED -> R.string.training_status_attended
    TrainingResult.NOT_ATTENDED -> R.string.training_status_not_attended
}

/**
 * The learner a sheet is about: avatar, name and job title.
 */
internal fun LayLearnerInfoBinding.show(learner: EmployeeInfo) {
    // The loader is built from the binding root's context, so the avatar loads through Glide for
    // that view.
    learnerAvatar.setImageLoader(GlideImageLoader.fromContext(root.context))
    learnerAvatar.update(AvatarView.State(url = learner.avatarUrl, name = learner.name))
    learnerName.text = learner.name
    lernerPosition.setTextOrGone(learner.jobTitle)
}

internal fun TextView.setTextOrGone(value: CharSequence?) {
    // The text is assigned even when the view ends up hidden. A null, empty or whitespace-only
    // value such as "  " gives GONE; anything else gives VISIBLE.
    text = value
    visibility = if (value.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
}
