/*
 * Builds the view states for one content-list row: the passing-progress bar, the status icon, and
 * the status text, which may carry a date restriction. createStatusState first picks a branch by
 * item kind: an unassigned catalog item, a learning path or track, a homework, or any other item.
 * Each branch's helper returns a StatusOnly, StatusAndRestriction, RestrictionOnly or Hidden
 * state. Whenever a branch yields Hidden, a restriction-only state is shown instead, but only for
 * not-started or in-progress items. The CompletionReason from CompletionReasonUIHelper drives both
 * icon and text, and the date provider's current time decides whether a due date has passed.
 */
package com.torleno.islearn.content_list_impl.presentation

import android.content.Context
import android.content.res.Resources

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.isHomework
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.ContentStatusUIData
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.DateRestrictionFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusIconViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.torleno.islearn.corecontentui.ui.utils.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.ui.utils.ContentStatusUIHelper
import com.torleno.islearn.corecontentui.ui.utils.PassingProgressUIHelper
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

/**
 * Dagger scope annotation: one instance is shared within the feature scope, so the class holds no
 * per-item state, only the context, the date provider and the lazy resources.
 */
@FeatureScope
class ContentListViewStateFactory @Inject constructor(
    private val context: Context,
    private val dateProvider: IThreeTenDateProvider
) {

    /**
     * Resolved on first use rather than at construction. Every string and restriction lookup goes
     * through it, except the catalog request text, which calls context.getString directly.
     */
    private val mResources: Resources by lazy { context.resources }

    /**
     * Returns Hidden unless the helper reports the bar as visible for this item; otherwise the
     * item's progress is mapped by the same helper.
     */
    fun createPassingProgressState(contentItem: BaseContentItem): PassingProgressViewState = when {
        PassingProgressUIHelper.isVisibleFor(contentItem) ->
            contentItem.progress.let(PassingProgressUIHelper::getPassingProgressState)
        else -> PassingProgressViewState.Hidden
    }

    /**
     * The icon is chosen first by CompletionReason and then by progress status. For example, a
     * rated item with reason NOT_COMPLETED and status FAILED gets the FAILED icon before the
     * homework and learning-path checks are reached.
     */
    fun createStatusIconState(
        contentItem: UserContentItem
    ): StatusIconViewState {
        val status = contentItem.progress.status

        val completionReason = CompletionReasonUIHelper.getFor(contentItem)

        // This when has no else branch, so it must cover every CompletionReason value; a new value
        // will not compile until it is handled here.
        return when (completionReason) {
            CompletionReason.NOT_COMPLETED -> {
                val isRated = ContentItemUIHelper.isRated(contentItem)
                val isFailed = status == ContentStatus.FAILED
                val isIncomplete = status == ContentStatus.INCOMPLETE

                when {
                    // Order matters: the rated check runs before the homework and learning-path
                    // checks. A rated homework with status INCOMPLETE therefore shows FAILED, not
                    // NOT_COMPLETE.
                    isRated && (isFailed || isIncomplete) ->
                        StatusIconViewState.FAILED
                    // For a homework, PENDING shows the waiting icon and DECLINED the failed icon.
                    // Every other status falls to NOT_COMPLETE.
                    contentItem.isHomework -> when (status) {
                        ContentStatus.PENDING -> StatusIconViewState.WAITING
                        ContentStatus.DECLINED -> StatusIconViewState.FAILED
                        else -> StatusIconViewState.NOT_COMPLETE
                    }
                    // Learning paths treat INCOMPLETE and FAILED as failed even when the path is
                    // not rated.
                    contentItem.isLearningPath -> when (status) {
                        ContentStatus.INCOMPLETE, ContentStatus.FAILED -> StatusIconViewState.FAILED
                        else -> StatusIconViewState.NOT_COMPLETE
                    }
                    else -> StatusIconViewState.NOT_COMPLETE
                }
            }
            CompletionReason.COMPLETED -> StatusIconViewState.COMPLETE
            // An overdue item shows the locked icon whatever its progress status is.
            CompletionReason.OVERDUE -> StatusIconViewState.LOCKED
            // With no attempts left, PASSED and COMPLETE give the complete icon. Every other
            // status, INCOMPLETE and FAILED included, gives the failed icon.
            CompletionReason.NO_ATTEMPTS_LEFT -> when (status) {
                ContentStatus.INCOMPLETE -> StatusIconViewState.FAILED
                ContentStatus.FAILED -> StatusIconViewState.FAILED
                ContentStatus.PASSED -> StatusIconViewState.COMPLETE
                ContentStatus.COMPLETE -> StatusIconViewState.COMPLETE
                else -> StatusIconViewState.FAILED
            }
        }
    }

    /**
     * Picks one branch for the item's kind, then falls back to a bare date restriction whenever
     * that branch returns Hidden.
     */
    fun createStatusState(
        contentItem: BaseContentItem
    ): StatusViewState {
        val progress = contentItem.progress
        // Only NOT_STARTED and IN_PROGRESS items may show a date restriction. The flag is passed
        // to the helpers and also gates the fallback below.
        val mayShowDateRestriction = progress.status in listOf(
            ContentStatus.NOT_STARTED,
            ContentStatus.IN_PROGRESS
        )

        return contentItem.userContentItem
            .let { userContentItem ->
                val isOverdue = CompletionReasonUIHelper.getFor(userContentItem)
                when {
                    // A catalog item not yet assigned shows request text only when it needs
                    // confirmation: "request sent" while awaiting approval, otherwise "request
                    // required". If no confirmation is needed it yields Hidden and drops to the
                    // restriction fallback.
                    contentItem is CatalogCategoryItem && !contentItem.isAlreadyAssigned ->
                        if (contentItem.needConfirmation) StatusViewState.StatusOnly(
                            StatusViewState.Status(
                                StatusViewState.StatusIcon.NO_ICON,
                                context.getString(
                                    if (contentItem.waitingForRequestApproving) R.string.content_status_request_sent
                                    else R.string.content_status_request_required
                                ),
                                com.torleno.islearn.coreui.R.color.CourseCard_Content
                            )
                        )
                        else StatusViewState.Hidden
                    // For paths and tracks, COMPLETED and OVERDUE have their own helpers.
                    // NOT_COMPLETED and NO_ATTEMPTS_LEFT both go to the not-completed helper.
                    contentItem.isLearningPath || contentItem.isLearningTrack ->
                        when (isOverdue) {
                            CompletionReason.COMPLETED -> getCompletedStatus(userContentItem)
                            CompletionReason.OVERDUE -> getOverdueStatus(userContentItem)
                            else -> getNotCompletedStatus(userContentItem, mayShowDateRestriction)
                        }
                    // The checks run in order: catalog first, then path or track, then homework.
                    // An item matching several of them takes the first branch only.
                    contentItem.isHomework -> getHomeworkStatus(
                        userContentItem, mayShowDateRestriction, isOverdue
                    )
                    else -> getStandaloneStatus(userContentItem, isOverdue, mayShowDateRestriction)
                }
            }
            .takeIf { status -> status != StatusViewState.Hidden }
            ?: when {
                // Reached only when the branch above produced Hidden. For example, an unrated,
                // uncompleted course that is in progress gets Hidden from getStandaloneStatus,
                // then RestrictionOnly here if the factory builds a restriction.
                mayShowDateRestriction -> DateRestrictionFactory
                    .create(contentItem.userContentItem.dateRestrictions, mResources)
                    ?.let(StatusViewState::RestrictionOnly)
                    ?: StatusViewState.Hidden
                else -> StatusViewState.Hidden
            }
    }

    /**
     * For items that are not paths, tracks, homework or catalog entries. The lock check comes
     * first, then rating, then plain completion; anything else yields Hidden.
     */
    private fun getStandaloneStatus(
        contentItem: UserContentItem,
        completionReason: CompletionReason,
        mayShowDateRestriction: Boolean
    ) = when {
        // Locking wins over rating: an overdue item that locks after its due date shows "locked"
        // even if it has a score.
        completionReason == CompletionReason.OVERDUE
                && contentItem.dateRestrictions.isLockedAfterDueDate -> StatusViewState.StatusOnly(
            StatusViewState.Status(
                StatusViewState.StatusIcon.FAILED,
                mResources.getString(R.string.locked),
                com.torleno.islearn.coreui.R.color.CourseCard_Content
            )
        )
        // Rated items always take this branch, so the completed text below applies only to unrated
        // items.
        ContentItemUIHelper.isRated(contentItem) ->
            getRatedContentStatus(contentItem, mayShowDateRestriction)
        completionReason == CompletionReason.COMPLETED -> StatusViewState.StatusOnly(
            StatusViewState.Status(
                StatusViewState.StatusIcon.NO_ICON,
                mResources.getString(R.string.complete),
                com.torleno.islearn.coreui.R.color.Icons_CourseList_Completed
            )
        )
        else -> StatusViewState.Hidden
    }

    /**
     * Text and failed-ness come from the helper's rated data. A null result from the helper ends
     * the method with Hidden.
     */
    private fun getRatedContentStatus(
        contentItem: UserContentItem,
        mayShowDateRestriction: Boolean
    ): StatusViewState {
        val ratedContentData = ContentStatusUIHelper
            .getRatedContentData(mResources, contentItem, isInfoView = false)
            ?: return StatusViewState.Hidden

        val dateRestrictions = contentItem.dateRestrictions

        // The failed icon and color are used only when the helper reports FAILED. Every other
        // rated outcome gets no icon and the completed color.
        val isFailed = ratedContentData.icon == ContentStatusUIData.StatusForIcon.FAILED
        val icon = when {
            isFailed -> StatusViewState.StatusIcon.FAILED
            else -> StatusViewState.StatusIcon.NO_ICON
        }
        val colorResId = when {
            isFailed -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
            else -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Completed
        }

        // The restriction is attached only to failed items that may show one, that have a due
        // date, and whose due date has not passed at the current time. Otherwise the status is
        // shown alone.
        if (mayShowDateRestriction && isFailed) {
            // Furthermore, show the date restriction if necessary
            if (dateRestrictions.dueDate != null
                && !dateRestrictions.isOverdueAt(dateProvider.currentZonedDateTime())
            ) {
                // The return inside let leaves the whole method. If the factory returns null,
                // execution continues to the StatusOnly result below.
                DateRestrictionFactory.create(dateRestrictions, mResources)
                    ?.let { dateRestriction ->
                        return StatusViewState.StatusAndRestriction(
                            status = StatusViewState.Status(
                                icon, ratedContentData.text, colorResId
                            ),
                            restriction = dateRestriction
                        )
                    }
            }
        }

        return StatusViewState.StatusOnly(
            StatusViewState.Status(icon, ratedContentData.text, colorResId)
        )
    }

    /**
     * Homework status runs in a fixed order: the lock check, then the helper's text (Hidden if
     * null), then color and icon by status, then an optional restriction.
     */
    private fun getHomeworkStatus(
        contentItem: UserContentItem,
        mayShowDateRestriction: Boolean,
        completionReason: CompletionReason
    ): StatusViewState {
        // This is the same lock rule as for standalone items and overdue paths: overdue plus
        // isLockedAfterDueDate shows "locked".
        if (completionReason == CompletionReason.OVERDUE
            && contentItem.dateRestrictions.isLockedAfterDueDate
        ) {
            return StatusViewState.StatusOnly(
                StatusViewState.Status(
                    StatusViewState.StatusIcon.FAILED,
                    mResources.getString(R.string.locked),
                    color = com.torleno.islearn.coreui.R.color.CourseCard_Content
                )
            )
        }
        val homeworkStatusData = ContentStatusUIHelper
            .getHomeworkData(mResources, contentItem, noDetailsForAccepted = false, isInfoView = false)
            ?: return StatusViewState.Hidden
        val progress = contentItem.progress
        val status = progress.status

        // DECLINED uses the failed color, ACCEPTED and ALREADY_ACCEPTED use the completed color,
        // and every other status uses the neutral cell color.
        val colorResId = when (status) {
            ContentStatus.DECLINED -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
            ContentStatus.ACCEPTED,
            ContentStatus.ALREADY_ACCEPTED -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Completed
            else -> com.torleno.islearn.coreui.R.color.List_Cell_Content
        }

        val icon = when (status) {
            ContentStatus.PENDING -> StatusViewState.StatusIcon.WAITING
            else -> StatusViewState.StatusIcon.NO_ICON
        }

        val dateRestrictions = contentItem.dateRestrictions

        // && binds tighter than ||, so this reads as (PENDING and already overdue) or (DECLINED
        // with a due date not yet passed), both gated by mayShowDateRestriction.
        if (mayShowDateRestriction
            && (status == ContentStatus.PENDING
                    && dateRestrictions.isOverdueAt(dateProvider.currentZonedDateTime())
                    || status == ContentStatus.DECLINED
                    && dateRestrictions.dueDate != null
                    && !dateRestrictions.isOverdueAt(dateProvider.currentZonedDateTime()))
        ) {
            // As above, the return inside let leaves the method, and a null restriction falls
            // through to StatusOnly.
            DateRestrictionFactory.create(dateRestrictions, mResources)
                ?.let { dateRestriction ->
                    return StatusViewState.StatusAndRestriction(
                        status = StatusViewState.Status(icon, homeworkStatusData.text, colorResId),
                        restriction = dateRestriction
                    )
                }
        }

        return StatusViewState.StatusOnly(
            StatusViewState.Status(icon, homeworkStatusData.text, colorResId)
        )
    }

    /**
     * PASSED shows "passed" and any other status shows "complete". Both use the completed color
     * with no icon.
     */
    private fun getCompletedStatus(contentItem: UserContentItem): StatusViewState {
        val progress = contentItem.progress
        val status = progress.status

        val resId = when (status) {
            ContentStatus.PASSED -> R.string.passed
            else -> R.string.complete
        }

        return StatusViewState.StatusOnly(
            StatusViewState.Status(
                StatusViewState.StatusIcon.NO_ICON,
                mResources.getString(resId),
                com.torleno.islearn.coreui.R.color.Icons_CourseList_Completed
            )
        )
    }

    /**
     * Locked paths and tracks show "locked". Otherwise INCOMPLETE and FAILED show their failed
     * text, and any other status ends in Hidden, which createStatusState may replace with a
     * restriction-only state.
     */
    private fun getOverdueStatus(contentItem: UserContentItem): StatusViewState {
        val progress = contentItem.progress

        if (contentItem.dateRestrictions.isLockedAfterDueDate) {
            return StatusViewState.StatusOnly(
                StatusViewState.Status(
                    StatusViewState.StatusIcon.FAILED,
                    mResources.getString(R.string.locked),
                    color = com.torleno.islearn.coreui.R.color.CourseCard_Content
                )
            )
        }

        // The inner isLockedAfterDueDate check below is reached only after the early return above
        // has failed, so that path yields Hidden.
        return when (progress.status) {
            ContentStatus.INCOMPLETE ->
                StatusViewState.StatusOnly(
                    StatusViewState.Status(
                        StatusViewState.StatusIcon.FAILED,
                        mResources.getString(R.string.incomplete),
                        color = com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
                    )
                )
            ContentStatus.FAILED ->
                StatusViewState.StatusOnly(
                    StatusViewState.Status(
                        StatusViewState.StatusIcon.FAILED,
                        mResources.getString(R.string.failed),
                        color = com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
                    )
                )
            else -> when {
                contentItem.dateRestrictions.isLockedAfterDueDate ->
                    StatusViewState.StatusOnly(
                        StatusViewState.Status(
                            StatusViewState.StatusIcon.FAILED,
                            mResources.getString(R.string.locked),
                            color = com.torleno.islearn.coreui.R.color.CourseCard_Content
                        )
                    )
                else -> StatusViewState.Hidden
            }
        }
    }

    /**
     * Learning tracks use createForLearningTrack to build their restriction. INCOMPLETE, FAILED
     * and LOCKED add the restriction only when it is neither overdue nor disallowed.
     */
    private fun getNotCompletedStatus(
        contentItem: UserContentItem,
        mayShowDateRestriction: Boolean
    ): StatusViewState {
        val progress = contentItem.progress
        val dateRestrictions = contentItem.dateRestrictions

        // May be null; every branch below checks it before pairing it with a status.
        val dateRestriction = when {
            contentItem.isLearningTrack -> DateRestrictionFactory
                .createForLearningTrack(dateRestrictions, mResources)
            else -> DateRestrictionFactory
                .create(dateRestrictions, mResources)
        }

        // The restriction is shown next to the status only when not overdue and allowed
        val restrictionHidden = dateRestrictions.isOverdueAt(dateProvider.currentZonedDateTime())
                || !mayShowDateRestriction

        return when (progress.status) {
            ContentStatus.INCOMPLETE -> StatusViewState.Status(
                StatusViewState.StatusIcon.FAILED,
                mResources.getString(R.string.incomplete),
                color = com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
            ).let { status ->
                if (dateRestriction != null && !restrictionHidden) {
                    // Both conditions must hold: the factory built a restriction and the
                    // restriction is not hidden.
                    StatusViewState.StatusAndRestriction(status, dateRestriction)
                } else {
                    StatusViewState.StatusOnly(status)
                }
            }
            ContentStatus.FAILED -> StatusViewState.Status(
                StatusViewState.StatusIcon.FAILED,
                mResources.getString(R.string.failed),
                color = com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
            ).let { status ->
                if (dateRestriction != null && !restrictionHidden) {
                    StatusViewState.StatusAndRestriction(status, dateRestriction)
                } else {
                    StatusViewState.StatusOnly(status)
                }
            }
            ContentStatus.LOCKED -> StatusViewState.Status(
                StatusViewState.StatusIcon.FAILED,
                mResources.getString(R.string.locked),
                color = com.torleno.islearn.coreui.R.color.CourseCard_Content
            ).let { status ->
                if (dateRestriction != null && !restrictionHidden) {
                    StatusViewState.StatusAndRestriction(status, dateRestriction)
                } else {
                    StatusViewState.StatusOnly(status)
                }
            }
            else -> if (dateRestriction != null) {
                // For any other status the restriction is shown alone whenever one exists, without
                // consulting restrictionHidden. It can therefore appear even when overdue.
                StatusViewState.RestrictionOnly(dateRestriction)
            } else {
                StatusViewState.Hidden
            }
        }
    }
}
