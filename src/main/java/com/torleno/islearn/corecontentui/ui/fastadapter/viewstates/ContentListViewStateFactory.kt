/*
 * Builds the view states for one content list row from a UserContentItem: a passing-progress
 * state, a status icon and a status line that may carry a date restriction. The icon and status
 * methods start from the completion reason given by CompletionReasonUIHelper, then branch on the
 * kind of content (learning track, learning path, homework, other) and on the progress status.
 * Learning tracks and paths are handed to ContentStatusFactory, while homework and other items go
 * to private helpers here. When that step yields Hidden, createStatusState can still show the date
 * restriction alone, but only if the item is neither completed nor out of attempts.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.isHomework
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.ContentStatusUIData
import com.torleno.islearn.corecontentui.ContentStatusUIHelper
import com.torleno.islearn.corecontentui.PassingProgressUIHelper
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreutils.time.IDateProvider
import java.util.Date

class ContentListViewStateFactory(
    private val context: Context,
    private val dateProvider: IDateProvider,
    private val contentStatusFactory: ContentStatusFactory
) {
    /**
     * A getter, so each access reads context.resources again instead of keeping a copy made at
     * construction.
     */
    private val resources: Resources get() = context.resources

    /**
     * Returns Hidden unless PassingProgressUIHelper reports that progress is visible for the item;
     * otherwise the state is derived from the item's progress alone.
     */
    fun createPassingProgressState(contentItem: UserContentItem): PassingProgressViewState {
        return if (PassingProgressUIHelper.isVisibleFor(contentItem)) {
            PassingProgressUIHelper.getPassingProgressState(contentItem.progress)
        } else {
            PassingProgressViewState.Hidden
        }
    }

    /**
     * Maps the completion reason and progress status to an icon; the when over CompletionReason
     * has no else, so it covers all four reasons.
     */
    fun createStatusIconState(contentItem: UserContentItem): StatusIconViewState {
        val status = contentItem.progress.status
        return when (CompletionReasonUIHelper.getFor(contentItem)) {
            CompletionReason.NOT_COMPLETED -> when {
                // The rated check runs before the kind checks, so a rated homework with status
                // FAILED gets FAILED here, although the homework branch below would give
                // NOT_COMPLETE for FAILED.
                ContentItemUIHelper.isRated(contentItem) && (status == ContentStatus.FAILED || status == ContentStatus.INCOMPLETE) ->
                    StatusIconViewState.FAILED
                contentItem.isHomework -> when (status) {
                    ContentStatus.PENDING -> StatusIconViewState.WAITING
                    ContentStatus.DECLINED -> StatusIconViewState.FAILED
                    else -> StatusIconViewState.NOT_COMPLETE
                }
                contentItem.isLearningPath -> when (status) {
                    ContentStatus.INCOMPLETE, ContentStatus.FAILED -> StatusIconViewState.FAILED
                    else -> StatusIconViewState.NOT_COMPLETE
                }
                else -> StatusIconViewState.NOT_COMPLETE
            }
            CompletionReason.COMPLETED -> StatusIconViewState.COMPLETE
            // Overdue items show the lock icon whatever their progress status is.
            CompletionReason.OVERDUE -> StatusIconViewState.LOCKED
            // With no attempts left, only PASSED and COMPLETE show COMPLETE; every other status
            // falls to FAILED.
            CompletionReason.NO_ATTEMPTS_LEFT -> when (status) {
                ContentStatus.PASSED, ContentStatus.COMPLETE -> StatusIconViewState.COMPLETE
                ContentStatus.FAILED, ContentStatus.INCOMPLETE -> StatusIconViewState.FAILED
                else -> StatusIconViewState.FAILED
            }
        }
    }

    /**
     * Builds the status line: a content-specific state first, then, if that is Hidden, a
     * restriction-only state when one is allowed and can be built.
     */
    fun createStatusState(contentItem: UserContentItem): StatusViewState {
        val completionReason = CompletionReasonUIHelper.getFor(contentItem)
        // Completed or out-of-attempts items get no date restriction from the homework and
        // standalone helpers or from the fallback below; the track and path branch does not
        // receive this flag.
        val mayShowDateRestriction = completionReason != CompletionReason.COMPLETED
                && completionReason != CompletionReason.NO_ATTEMPTS_LEFT

        val contentStatusState =
            when {
                // Tracks and paths both go to ContentStatusFactory with the same arguments; that
                // factory picks a track-specific restriction builder itself.
                contentItem.isLearningTrack -> contentStatusFactory.create(contentItem, completionReason)
                contentItem.isLearningPath -> contentStatusFactory.create(contentItem, completionReason)
                contentItem.isHomework -> getHomeworkStatus(contentItem, mayShowDateRestriction, completionReason)
                else -> getStandaloneStatus(contentItem, completionReason, mayShowDateRestriction)
            }
        if (contentStatusState != StatusViewState.Hidden) {
            return contentStatusState
        } else {
            if (mayShowDateRestriction){
                // DateRestrictionFactory.create can return null, for example when there is nothing
                // to show, and the elvis then returns Hidden.
                val restriction = DateRestrictionFactory.create(
                    contentItem.dateRestrictions, dateProvider, resources) ?: return StatusViewState.Hidden
                return StatusViewState.RestrictionOnly(restriction)
            }else{
                return StatusViewState.Hidden
            }
        }
    }

    /**
     * Precedence is locked after due date, then rated content, then completed, otherwise Hidden.
     * An overdue rated item with isLockedAfterDueDate shows "locked" rather than its score.
     */
    private fun getStandaloneStatus(contentItem: UserContentItem,
                                    completionReason: CompletionReason,
                                    mayShowDateRestriction: Boolean): StatusViewState {
        val isLockedAfterDueDate = completionReason == CompletionReason.OVERDUE
                && contentItem.dateRestrictions.isLockedAfterDueDate
        return when {
            isLockedAfterDueDate ->
                StatusViewState.StatusOnly(StatusViewState.Status(StatusViewState.StatusIcon.FAILED, SpannableString(resources.getString(R.string.locked))))
            ContentItemUIHelper.isRated(contentItem) -> getRatedContentStatus(contentItem, mayShowDateRestriction)
            // Unrated completed items show "complete" in the action colour; unrated items that are
            // not completed return Hidden, so createStatusState may fall back to the restriction
            // alone.
            completionReason == CompletionReason.COMPLETED ->
                StatusViewState.StatusOnly(StatusViewState.Status(StatusViewState.StatusIcon.NO_ICON,
                    StatusUtils.createSpannableStatus(R.string.complete, R.color.Notification_ActionSheet_Action, context)))
            else -> StatusViewState.Hidden
        }
    }

    /**
     * Returns Hidden when getRatedContentData yields null. A FAILED icon from that data selects
     * both the failed icon and the failed text colour; any other icon gives no icon and the action
     * colour.
     */
    private fun getRatedContentStatus(contentItem: UserContentItem, mayShowDateRestriction: Boolean): StatusViewState {
        val ratedContentData = ContentStatusUIHelper.getRatedContentData(resources, contentItem, true, true)
        return if (ratedContentData != null) {
            val dateRestrictions = contentItem.dateRestrictions
            val isFailed = ratedContentData.icon == ContentStatusUIData.StatusForIcon.FAILED
            val statusIcon = if (isFailed) StatusViewState.StatusIcon.FAILED else StatusViewState.StatusIcon.NO_ICON
            val textColor = if (isFailed) R.color.Icons_CourseList_Failed else R.color.Notification_ActionSheet_Action
            // The restriction is attached only when allowed, failed, with a due date and not yet
            // overdue. A failed item due tomorrow gets text plus restriction; the same item a day
            // past due gets text only. The overdue check uses Date(), while the restriction itself
            // is built with dateProvider.
            if (mayShowDateRestriction && isFailed && dateRestrictions.dueDate != null && !dateRestrictions.isOverdueAt(Date())) {
                val dateRestrictionState = DateRestrictionFactory.create(dateRestrictions, dateProvider, resources)
                // If no restriction can be built, the status text is still shown on its own.
                if (dateRestrictionState != null)
                    StatusViewState.StatusAndRestriction(
                        StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(ratedContentData.text, textColor, context)),
                        dateRestrictionState
                    )
                else
                    StatusViewState.StatusOnly(
                        StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(ratedContentData.text, textColor, context))
                    )
            } else {
                StatusViewState.StatusOnly(StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(ratedContentData.text, textColor, context)))
            }
        } else {
            StatusViewState.Hidden
        }
    }

    /**
     * Builds the homework status line, with text from ContentStatusUIHelper.getHomeworkData and
     * the colour and icon chosen from the progress status.
     */
    private fun getHomeworkStatus(contentItem: UserContentItem, mayShowDateRestriction: Boolean, completionReason: CompletionReason): StatusViewState {
        // This check runs before the homework data is fetched, so an overdue locked homework shows
        // "locked" even where getHomeworkData would return null.
        if (completionReason == CompletionReason.OVERDUE && contentItem.dateRestrictions.isLockedAfterDueDate) {
            return StatusViewState.StatusOnly(
                StatusViewState.Status(StatusViewState.StatusIcon.FAILED, SpannableString(resources.getString(R.string.locked)))
            )
        }
        val homeworkData = ContentStatusUIHelper.getHomeworkData(resources, contentItem, true)
        return if (homeworkData != null) {
            val status = contentItem.progress.status
            // DECLINED uses the failed colour, ACCEPTED and ALREADY_ACCEPTED use the action
            // colour, and any other status uses the plain list cell colour.
            val textColor = when (status) {
                ContentStatus.DECLINED -> R.color.Icons_CourseList_Failed
                ContentStatus.ACCEPTED, ContentStatus.ALREADY_ACCEPTED -> R.color.Notification_ActionSheet_Action
                else -> R.color.List_Cell_Content
            }
            // Only PENDING gets an icon here; DECLINED has no icon in the status line, although
            // createStatusIconState gives it FAILED.
            val statusIcon = when (status) {
                ContentStatus.PENDING -> StatusViewState.StatusIcon.WAITING
                else -> StatusViewState.StatusIcon.NO_ICON
            }
            val dateRestrictions = contentItem.dateRestrictions
            // Two cases get a restriction: PENDING once already overdue, and DECLINED with a due
            // date not yet passed. A pending homework whose due date has passed shows the waiting
            // text plus the restriction; an ACCEPTED homework never gets one.
            if (mayShowDateRestriction && ((status == ContentStatus.PENDING && dateRestrictions.isOverdueAt(Date())) ||
                        (status == ContentStatus.DECLINED && dateRestrictions.dueDate != null && !dateRestrictions.isOverdueAt(Date()))
                        )
            ) {
                val dateRestrictionViewState = DateRestrictionFactory.create(dateRestrictions, dateProvider, resources)
                if (dateRestrictionViewState != null) {
                    StatusViewState.StatusAndRestriction(
                        StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(homeworkData.text, textColor, context)),
                        dateRestrictionViewState)
                } else {
                    StatusViewState.StatusOnly(
                        StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(homeworkData.text, textColor, context)))
                }
            } else {
                StatusViewState.StatusOnly(
                    StatusViewState.Status(statusIcon, StatusUtils.createSpannableStatus(homeworkData.text, textColor, context)))
            }
        } else {
            // A null from getHomeworkData gives Hidden, letting createStatusState try the
            // restriction-only fallback.
            StatusViewState.Hidden
        }
    }

}
