/*
 * Builds the view state for each section of a content info screen (title, progress, status,
 * description, attachments, launch buttons, download menu, duration) from loaded content data. The
 * methods are independent and keep no state, but the progress and status paths read the current
 * time through DateUtils.now, so the same item can map differently as its dates pass. For most
 * nullable inputs, null means the data is still loading and maps to a Waiting state; attachments
 * map to Closed and launch buttons to Hidden instead. The progress and status logic hands
 * completion reasons, progress bars and status texts to the corecontentui helper objects and adds
 * the date and lock texts through the private helpers at the end.
 */
package com.torleno.islearn.contentinfo.ui.tools

import android.content.res.Resources

import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.InfoviewButtonsViewState
import com.torleno.islearn.contentinfo.ui.UIContentItem
import com.torleno.islearn.contentinfo.ui.view.attachments.AttachmentsViewState
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isHomework
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.ContentStatusUIData
import com.torleno.islearn.corecontentui.ContentStatusUIHelper
import com.torleno.islearn.corecontentui.DateFormatter
import com.torleno.islearn.corecontentui.PassingProgressUIHelper
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.coredomain.model.consts.CAN_BE_DELETE_STATE
import com.torleno.islearn.coredomain.model.consts.CAN_BE_DOWNLOADED_STATE
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.DateUtils

object InfoViewViewStateFactory {

    /**
     * Either part missing keeps the title loading, so a title "Intro" with a blank type still
     * yields Waiting.
     */
    fun getTitleViewState(content: UIContentItem?): TitleViewState {
        val title = content?.contentItem?.title
        val type = content?.type

        return if (title.isNullOrBlank() || type.isNullOrBlank()) {
            TitleViewState.Waiting
        } else {
            TitleViewState.ShowTitle(
                text = title,
                type = type
            )
        }
    }

    fun getProgressViewState(
        contentItem: UserContentItem?,
        isAssigned: Boolean,
        resources: Resources,
    ): ProgressViewState {
        // The checks run in this order: an unassigned item is hidden even while its data is still
        // null, a null assigned item is Waiting, and an item waiting for sync is hidden.
        if (!isAssigned) return ProgressViewState.Hidden

        return if (contentItem == null) {
            ProgressViewState.Waiting
        } else {
            if (contentItem.waitingSync) {
                ProgressViewState.Hidden
            } else {
                val reason = CompletionReasonUIHelper.getFor(contentItem)
                // Date texts such as overdue or "complete before" are dropped once the item is
                // completed or out of attempts, while the locked text is dropped only when out of
                // attempts, so a completed item can still show it.
                val isNeedShowRestrictions =
                    reason != CompletionReason.COMPLETED &&
                            reason != CompletionReason.NO_ATTEMPTS_LEFT

                val dateRestrictionsText = if (isNeedShowRestrictions) {
                    getDateRestrictionText(contentItem, resources)
                } else {
                    null
                }

                val isNeedShowLockedText = reason != CompletionReason.NO_ATTEMPTS_LEFT
                val lockedText = if (isNeedShowLockedText) {
                    getLockedText(contentItem, resources)
                } else {
                    null
                }

                if (PassingProgressUIHelper.isVisibleFor(contentItem)) {
                    val passingProgress = contentItem.progress
                    val progressViewState = PassingProgressUIHelper.getPassingProgressState(passingProgress)

                    // A due-date lock overrides the helper's style with FAILED, except when no
                    // attempts are left, because the locked text is hidden in that case.
                    val passingProgressState = if (isNeedShowLockedText && isLockedByDueDate(contentItem)) {
                        progressViewState.copy(
                            style = PassingProgressViewState.Style.FAILED
                        )
                    } else {
                        progressViewState
                    }

                    ProgressViewState.ShowProgress(
                        passingProgressViewState = passingProgressState,
                        dateRestrictionsText = dateRestrictionsText,
                        lockedText = lockedText
                    )
                } else {
                    // Without a progress bar, the section appears only if at least one restriction
                    // text exists.
                    if (dateRestrictionsText == null && lockedText == null) {
                        ProgressViewState.Hidden
                    } else {
                        ProgressViewState.ShowRestrictionsOnly(
                            dateRestrictionsText = dateRestrictionsText,
                            lockedText = lockedText
                        )
                    }
                }
            }
        }
    }

    fun getStatusViewState(resources: Resources, contentItem: UserContentItem?): StatusViewState {
        if (contentItem == null) return StatusViewState.Waiting
        // Branch order decides ties: a syncing item always shows SyncWaiting, and homework takes
        // its homework status even if it is also rated.
        return when  {
            contentItem.waitingSync -> StatusViewState.SyncWaiting
            contentItem.isHomework() -> getHomeworkStatus(resources, contentItem)
            ContentItemUIHelper.isRated(contentItem) -> getRatedContentStatus(resources, contentItem)
            else -> getContentStatus(resources, contentItem)
        }
    }

    fun getDescriptionViewState(
        content: UIContentItem?,
        title: String,
    ): DescriptionViewState {
        // Only a null description means Waiting; an empty but non-null description still builds
        // DescriptionWithTitle.
        return content?.description?.let {
            DescriptionViewState.DescriptionWithTitle(title, it)
        } ?: DescriptionViewState.Waiting
    }

    fun getAttachmentsViewState(
        attachments: List<Attachment>?
    ): AttachmentsViewState {
        // Null and empty lists both close the section.
        return if (attachments.isNullOrEmpty()) {
            AttachmentsViewState.Closed
        } else {
            AttachmentsViewState.ShowAttachments(attachments)
        }
    }

    fun getLaunchButtonsViewState(
        buttonsData: InfoviewButtonsViewState?
    ): LaunchButtonsViewState {
        if (buttonsData == null) return LaunchButtonsViewState.Hidden

        val isLaunchTextBlank = buttonsData.launchText.isBlank()
        val isWarningBlank = buttonsData.warningText.isBlank()

        // The launch button is shown only with a launch text, no warning and a visible launch action
        val isButtonHidden =
            !(!isLaunchTextBlank && isWarningBlank && buttonsData.isLaunchVisible)

        // Traced cases: warning "Offline" gives ShowWarning whatever the launch text is; launch
        // text "Start" with a blank warning but isLaunchVisible false gives Hidden; "Start", a
        // blank warning and a visible launch give ShowButton.
        return when {
            isButtonHidden && isWarningBlank -> LaunchButtonsViewState.Hidden

            isButtonHidden -> {
                LaunchButtonsViewState.ShowWarning(buttonsData.warningText)
            }

            isWarningBlank -> {
                LaunchButtonsViewState.ShowButton(buttonsData.launchText)
            }

            else -> LaunchButtonsViewState.Hidden
        }
    }

    fun getDownloadMenuData(
        content: UserContentItem,
        isAssigned: Boolean
    ): ContentInfoMenuData {
        // Items that are not downloadable and items that are not assigned both get the empty menu;
        // otherwise each flag tests the loading state against its own constant set.
        return if (!content.downloadable) {
            ContentInfoMenuData.EMPTY_MENU
        } else if (!isAssigned) {
            ContentInfoMenuData.EMPTY_MENU
        } else {
            ContentInfoMenuData(
                canBeDownloaded = content.loadingState in CAN_BE_DOWNLOADED_STATE,
                canShowProgress = content.loadingState in SHOW_PROGRESS_STATE,
                canBeDeleted = content.loadingState in CAN_BE_DELETE_STATE,
                progress = content.loadingPercent
            )
        }
    }

    fun getDurationViewState(
        contentItem: UIContentItem?
    ): DurationViewState {
        if (contentItem == null) return DurationViewState.Waiting

        val attemptsCount = contentItem.contentItem.attempts.count
        val attemptsLimit = contentItem.contentItem.attempts.limit
        // A limit of 0 or less means attempts are unlimited, so no attempts count is shown.
        val hasAttemptsLimit = attemptsLimit > 0
        val hasDuration = !contentItem.duration.isNullOrBlank()

        return when {
            hasDuration && hasAttemptsLimit -> {
                // The count can exceed the limit, so it is clamped: limit 3 with 5 attempts gives
                // 0 left and red text, limit 3 with 1 attempt gives 2 left in normal color.
                val attemptsLeft = (attemptsLimit - attemptsCount).coerceAtLeast(0)
                DurationViewState.ShowAll(
                    duration = contentItem.duration,
                    attemptsLeft = attemptsLeft,
                    attemptsLimit = attemptsLimit,
                    inRedColor = attemptsLeft == 0
                )
            }
            hasDuration -> {
            DurationViewState.ShowDuration(contentItem.duration)
            }
            hasAttemptsLimit -> {
                val attemptsLeft = (attemptsLimit - attemptsCount).coerceAtLeast(0)
                DurationViewState.ShowAttemptsCount(
                    attemptsLeft = attemptsLeft,
                    attemptsLimit = attemptsLimit,
                    inRedColor = attemptsLeft == 0
                )
            }
            else -> DurationViewState.Hidden
        }
    }

    /**
     * Overdue is checked first, so an overdue item shows the overdue text instead of its due date;
     * null means the item has neither an overdue state nor a due date.
     */
    private fun getDateRestrictionText(contentItem: UserContentItem, resources: Resources): String? {
        val dateRestrictions = contentItem.dateRestrictions

        return when {
            dateRestrictions.isOverdueAt(DateUtils.now) -> {
                if (contentItem.isHomework()) {
                    resources.getString(R.string.homework_overdue)
                } else {
                    resources.getString(R.string.overdue)
                }
            }

            dateRestrictions.dueDate != null -> {
                val date = DateFormatter.formatDueDate(resources, dateRestrictions.dueDate)
                // The formatted due date fills the "date" placeholder of the complete_before
                // template.
                expandTemplateToString(resources, R.string.complete_before) {
                    replaceTo("date", date)
                }
            }

            else -> null
        }
    }

    /**
     * Each call reads the current time, so getLockedText and the FAILED style check in
     * getProgressViewState evaluate the lock separately.
     */
    private fun isLockedByDueDate(contentItem: UserContentItem): Boolean {
        return contentItem.dateRestrictions.isLockedByDueDateAt(DateUtils.now)
    }

    private fun getLockedText(contentItem: UserContentItem, resources: Resources): String? {
        // Homework and other content use different strings for the same due-date lock; null means
        // no lock text.
        return if (isLockedByDueDate(contentItem)) {
            if (contentItem.isHomework()) {
                resources.getString(R.string.homework_locked)
            } else {
                resources.getString(R.string.locked)
            }
        } else null
    }

    /**
     * Content that is neither homework nor rated shows a status only when completed; any other
     * completion reason hides it.
     */
    private fun getContentStatus(resources: Resources, contentItem: UserContentItem): StatusViewState {
        return when(CompletionReasonUIHelper.getFor(contentItem)) {
            CompletionReason.COMPLETED -> {
                StatusViewState.ShowStatus(
                    statusIcon = StatusViewState.StatusIcon.SUCCESS,
                    statusText = resources.getString(R.string.complete)
                )
            }
            else -> StatusViewState.Hidden
        }
    }

    private fun getRatedContentStatus(resources: Resources, contentItem: UserContentItem): StatusViewState {
        // A null result from the helper hides the status, and any icon other than FAILED shows as
        // SUCCESS.
        val ratedContentData = ContentStatusUIHelper.getRatedContentData(resources, contentItem)

        return if (ratedContentData == null) {
            StatusViewState.Hidden
        } else {
            StatusViewState.ShowStatus(
                statusIcon = when(ratedContentData.icon) {
                    ContentStatusUIData.StatusForIcon.FAILED -> StatusViewState.StatusIcon.FAIL
                    else -> StatusViewState.StatusIcon.SUCCESS
                },
                statusText = ratedContentData.text
            )
        }
    }

    private fun getHomeworkStatus(resources: Resources, contentItem: UserContentItem): StatusViewState {
        // A null result hides the status; animate is passed as false for this screen.
        val homeworkData = ContentStatusUIHelper.getHomeworkData(resources, contentItem, animate = false)

        return if (homeworkData == null) {
            StatusViewState.Hidden
        } else {
            StatusViewState.ShowStatus(
                statusIcon = when(homeworkData.icon) {
                    ContentStatusUIData.StatusForIcon.WAITING -> StatusViewState.StatusIcon.WAITING
                    ContentStatusUIData.StatusForIcon.FAILED -> StatusViewState.StatusIcon.FAIL
                    ContentStatusUIData.StatusForIcon.SUCCESS -> StatusViewState.StatusIcon.SUCCESS
                    ContentStatusUIData.StatusForIcon.NO_ICON -> StatusViewState.StatusIcon.SUCCESS
                },
                statusText = homeworkData.text
            )
        }
    }
}
