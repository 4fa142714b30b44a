package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent

/**
 * A learner's state in a piece of content as shown: the status and its description, their accent
 * and the status icon.
 */
data class ContentItemStatus(
    val value: String,
    val description: String,
    val color: ContentColorAccent,
    val icon: Icon,
) {
    enum class ContentColorAccent { POSITIVE, NEUTRAL, NEGATIVE, NO_ACCENT }

    enum class Icon(@DrawableRes val id: Int?) {
        NO_ICON(null),
        PASSED(R.drawable.ic_course_tile_status_passed),
        FAILED(R.drawable.ic_course_tile_status_failed),
        LOCKED(R.drawable.ic_course_tile_status_locked),
    }
}

/**
 * What limits a piece of content: a lock, a date it opens, a due date.
 */
sealed interface RestrictionStatus {
    object NoRestricted : RestrictionStatus
    object Locked : RestrictionStatus
    object Overdue : RestrictionStatus
    data class AvailableAfter(val text: String) : RestrictionStatus
    /** [isAccented] when the due date is near. */
    data class CompleteBefore(val text: String, val isAccented: Boolean) : RestrictionStatus
}

/** A training session's date and time, when it has them. */
sealed interface DateStatus {
    object Hidden : DateStatus
    data class Visible(val value: String) : DateStatus
}

/** What the course sheet says of the due date, and in which colour. */
data class DueDateInfoStatus(val message: String, @ColorRes val colorRes: Int)

/**
 * A row of the learner card's learning.
 */
data class LearnerContentItem(
    val title: String,
    val iconType: ContentItemIconType,
    val status: ContentItemStatus,
    val isPublic: Boolean,
    val restrictionStatus: RestrictionStatus,
    val originalItem: LearnerContent,
    val dateStatus: DateStatus,
) {
    val learnerContent: LearnerContent get() = originalItem
}
