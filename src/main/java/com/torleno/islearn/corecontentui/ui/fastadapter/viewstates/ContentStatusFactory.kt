/*
 * Builds the status line for learning tracks and learning paths from the completion reason and the
 * item's progress. create sends each item to one of three builders: completed, overdue, or
 * everything else. Each builder reads the progress status and, for passed or failed items, the
 * awarded percent, then returns StatusOnly, StatusAndRestriction, RestrictionOnly or Hidden. Only
 * the last builder builds a date restriction, using a track-specific variant when the item is a
 * learning track.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreutils.time.IDateProvider
import java.util.Date

class ContentStatusFactory(
    private val context: Context,
    private val dateProvider: IDateProvider
) {
    private val resources: Resources get() = context.resources

    /**
     * CompletionReason has four values, so the else branch covers both NOT_COMPLETED and
     * NO_ATTEMPTS_LEFT; an out-of-attempts item can therefore still get a date restriction here.
     */
    fun create(contentItem: UserContentItem, completionReason: CompletionReason): StatusViewState {
        return when (completionReason) {
            CompletionReason.COMPLETED -> getCompletedStatus(contentItem)
            CompletionReason.OVERDUE -> getOverdueStatus(contentItem)
            else -> getNotCompletedStatus(contentItem)
        }
    }

    private fun getCompletedStatus(contentItem: UserContentItem): StatusViewState {
        val status = contentItem.progress.status
        val statusString = when (status) {
            ContentStatus.PASSED -> {
                // A missing awarded percent is shown as 0, so a PASSED item with a null percent
                // shows the passed text with 0. Any status other than PASSED shows "complete".
                val percent = contentItem.progress.awardedPercent ?: 0
                StatusUtils.createSpannableStatus(R.string.passed_with_percent, R.color.Notification_ActionSheet_Action, context, percent)
            }
            else -> StatusUtils.createSpannableStatus(R.string.complete, R.color.Notification_ActionSheet_Action, context)
        }
        return StatusViewState.StatusOnly(StatusViewState.Status(StatusViewState.StatusIcon.NO_ICON, SpannableStringBuilder(statusString)))
    }

    /**
     * Overdue items never get a restriction. INCOMPLETE and FAILED show failed text with the
     * failed icon; other statuses show "locked" only when isLockedAfterDueDate is set, and are
     * Hidden otherwise.
     */
    private fun getOverdueStatus(contentItem: UserContentItem): StatusViewState {
        with (contentItem) {
            return when (progress.status) {
                ContentStatus.INCOMPLETE ->
                    StatusViewState.StatusOnly(
                        StatusViewState.Status(StatusViewState.StatusIcon.FAILED, StatusUtils.createSpannableStatus(R.string.incomplete, R.color.Icons_CourseList_Failed, context))
                    )
                ContentStatus.FAILED -> {
                    // As in the completed case, a null percent is shown as 0.
                    val percent = progress.awardedPercent ?: 0
                    StatusViewState.StatusOnly(
                        StatusViewState.Status(StatusViewState.StatusIcon.FAILED, StatusUtils.createSpannableStatus(R.string.failed_with_percent, R.color.Icons_CourseList_Failed, context, percent))
                    )
                }
                else ->
                    if (dateRestrictions.isLockedAfterDueDate) {
                        StatusViewState.StatusOnly(
                            StatusViewState.Status(StatusViewState.StatusIcon.FAILED, SpannableString(resources.getString(R.string.locked)))
                        )
                    } else {
                        StatusViewState.Hidden
                    }
            }
        }
    }

    /**
     * The overdue check uses Date(), while the restriction is built with dateProvider. INCOMPLETE,
     * FAILED and LOCKED attach the restriction only when one exists and the item is not yet
     * overdue; other statuses show the restriction alone, or Hidden when none exists.
     */
    private fun getNotCompletedStatus(contentItem: UserContentItem): StatusViewState {
        with (contentItem) {
            val dateRestrictionState =
                if (isLearningTrack) {
                    DateRestrictionFactory.createForLearningTrack(dateRestrictions, dateProvider, resources)
                } else {
                    DateRestrictionFactory.create(dateRestrictions, dateProvider, resources)
                }
            val isOverdue = dateRestrictions.isOverdueAt(Date())
            return when (progress.status) {
                ContentStatus.INCOMPLETE -> {
                    // The incomplete and locked texts are plain SpannableStrings without a colour,
                    // unlike the failed text built with StatusUtils.
                    val statusViewState = StatusViewState.Status(StatusViewState.StatusIcon.FAILED, SpannableString(resources.getString(R.string.incomplete)))
                    if (dateRestrictionState != null && !isOverdue) {
                        StatusViewState.StatusAndRestriction(statusViewState, dateRestrictionState)
                    } else {
                        StatusViewState.StatusOnly(statusViewState)
                    }
                }
                ContentStatus.FAILED -> {
                    val percent = progress.awardedPercent ?: 0
                    val statusViewState = StatusViewState.Status(StatusViewState.StatusIcon.FAILED,
                        StatusUtils.createSpannableStatus(R.string.failed_with_percent, R.color.Icons_CourseList_Failed, context, percent))
                    if (dateRestrictionState != null && !isOverdue) {
                        StatusViewState.StatusAndRestriction(statusViewState, dateRestrictionState)
                    } else {
                        StatusViewState.StatusOnly(statusViewState)
                    }
                }
                ContentStatus.LOCKED -> {
                    val statusViewState = StatusViewState.Status(StatusViewState.StatusIcon.FAILED, SpannableString(resources.getString(R.string.locked)))
                    if (dateRestrictionState != null && !isOverdue) {
                        StatusViewState.StatusAndRestriction(statusViewState, dateRestrictionState)
                    } else {
                        StatusViewState.StatusOnly(statusViewState)
                    }
                }
                else -> {
                    // This return leaves the function directly and yields the same value the when
                    // expression would.
                    return when {
                        dateRestrictionState == null -> StatusViewState.Hidden
                        else -> StatusViewState.RestrictionOnly(dateRestrictionState)
                    }
                }
            }
        }
    }

}
