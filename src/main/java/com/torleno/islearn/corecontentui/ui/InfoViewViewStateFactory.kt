/*
 * Builds each section of an info screen (title, progress, status, description, table, launch
 * buttons and download icon) from the item, each function working on its own. A null item gives
 * Waiting for the title, status, description and table, so those sections show their loading form
 * until the item arrives. The date and lock texts read the current time through the shared date
 * provider on every call, and the download icon suspends on the default dispatcher to ask for a
 * report on the item's children.
 */
package com.torleno.islearn.corecontentui.ui

import android.content.res.Resources
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isHomework
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.ContentStatusUIData
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.utils.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.ui.utils.ContentStatusUIHelper
import com.torleno.islearn.corecontentui.ui.utils.PassingProgressUIHelper
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.duration.TableItem
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressViewState
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import kotlinx.coroutines.withContext

/**
 * The view states an info screen shows, built from its content. Holds no state; what depends on
 * the time reads the clock at the call.
 */
object InfoViewViewStateFactory {
    /**
     * One provider serves every call; it only supplies the current time, read anew by each date
     * check.
     */
    private val dateProvider = SimpleThreeTenCurrentDateProvider()

    /**
     * Waits until both the title and the type name are known.
     */
    fun getTitleViewState(content: UIContentItem?): TitleViewState {
        val title = content?.contentItem?.title
        val type = content?.type
        // A title or type that is empty or only spaces counts as not yet known, just as null does.
        return if (title.isNullOrBlank() || type.isNullOrBlank()) {
            TitleViewState.Waiting
        } else {
            TitleViewState.ShowTitle(title, type)
        }
    }

    /**
     * Nothing for an item the learner is not enrolled in or that waits for its sync. The date
     * restriction is left out once the item is completed or out of attempts; the lock text once it
     * is out of attempts, and a lock by the due date paints the progress as failed.
     */
    fun getProgressViewState(
        contentItem: UserContentItem?,
        isAssigned: Boolean,
        resources: Resources,
    ): ProgressViewState {
        // Enrolment is checked before null, so an unassigned screen stays Hidden even while its
        // item is still loading.
        if (!isAssigned) return ProgressViewState.Hidden
        if (contentItem == null) return ProgressViewState.Waiting
        if (contentItem.waitingSync) return ProgressViewState.Hidden

        val reason = CompletionReasonUIHelper.getFor(contentItem)
        // For example, an item whose reason is NO_ATTEMPTS_LEFT gets neither text, one that is
        // COMPLETED can get only the lock text, and any other reason can get both.
        val dateRestriction = if (reason != CompletionReason.COMPLETED && reason != CompletionReason.NO_ATTEMPTS_LEFT) {
            getDateRestrictionText(contentItem, resources)
        } else {
            null
        }
        val isLockShown = reason != CompletionReason.NO_ATTEMPTS_LEFT
        val locked = if (isLockShown) getLockedText(contentItem, resources) else null

        // Without a visible progress bar the restriction texts still show on their own; the
        // section is hidden only when both are null.
        return if (PassingProgressUIHelper.isVisibleFor(contentItem)) {
            val progress = PassingProgressUIHelper.getPassingProgressState(contentItem.progress)
            ProgressViewState.ShowProgress(
                progress = if (isLockShown && isLockedByDueDate(contentItem)) {
                    progress.copy(style = PassingProgressViewState.Style.FAILED)
                } else {
                    progress
                },
                dateRestriction = dateRestriction,
                locked = locked,
            )
        } else if (dateRestriction == null && locked == null) {
            ProgressViewState.Hidden
        } else {
            ProgressViewState.ShowRestrictionsOnly(dateRestriction, locked)
        }
    }

    /**
     * A sync in progress wins; an assignment shows its review status, a rated item its result, any
     * other item only its completion.
     */
    fun getStatusViewState(resources: Resources, contentItem: UserContentItem?): StatusViewState {
        // Order matters: a waiting sync hides any status, and an assignment is never judged by the
        // rated or completion rules; if its helper returns nothing, the section is Hidden.
        if (contentItem == null) return StatusViewState.Waiting
        return when {
            contentItem.waitingSync -> StatusViewState.SyncWaiting
            contentItem.isHomework() -> {
                ContentStatusUIHelper.getHomeworkData(resources, contentItem, noDetailsForAccepted = false, isInfoView = true)
                    ?.let { StatusViewState.ShowStatus(it.icon.toStatusIcon(), it.text) }
                    ?: StatusViewState.Hidden
            }
            ContentItemUIHelper.isRated(contentItem) -> {
                ContentStatusUIHelper.getRatedContentData(resources, contentItem, isInfoView = true)
                    ?.let { StatusViewState.ShowStatus(it.icon.toStatusIcon(), it.text) }
                    ?: StatusViewState.Hidden
            }
            // An unrated item that is not completed shows no status at all.
            CompletionReasonUIHelper.getFor(contentItem) == CompletionReason.COMPLETED ->
                StatusViewState.ShowStatus(StatusViewState.StatusIcon.SUCCESS, resources.getString(R.string.complete))
            else -> StatusViewState.Hidden
        }
    }

    fun getDescriptionViewState(content: UIContentItem?, title: String): DescriptionViewState {
        // The title comes from the caller, not the item, and shows with the item's description
        // once the item is known.
        return content?.let { DescriptionViewState.DescriptionWithTitle(title, it.description) }
            ?: DescriptionViewState.Waiting
    }

    /**
     * The rows for the duration, the time spent and the attempts left (a limit of 0 means
     * unlimited, and no row); no rows hide the table.
     */
    fun getDurationViewState(content: UIContentItem?): CourseInfoTableViewState {
        if (content == null) return CourseInfoTableViewState.Waiting
        val items = buildList {
            if (content.duration.isNotBlank()) add(TableItem.Duration(content.duration))
            if (content.spentTime.isNotBlank()) add(TableItem.SpentTime(content.spentTime))
            val attempts = content.contentItem.attempts
            // For example, a limit of 3 with 5 attempts used gives 0 left rather than −2, and that
            // zero row is accented; a limit of 3 with 1 used gives 2 left, not accented.
            if (attempts.limit > 0) {
                val left = (attempts.limit - attempts.count).coerceAtLeast(0)
                add(TableItem.AttemptsCount(left, attempts.limit, accent = left == 0))
            }
        }
        return if (items.isEmpty()) CourseInfoTableViewState.Hidden else CourseInfoTableViewState.Show(items)
    }

    /**
     * A warning takes the button's place; a button needs its text and to be launchable.
     */
    fun getLaunchButtonsViewState(buttonsData: InfoviewButtonsViewState?): LaunchButtonsViewState {
        if (buttonsData == null) return LaunchButtonsViewState.Hidden
        // For example, a launch text with a non-blank warning gives ShowWarning; a blank warning
        // with a blank launch text, or with launch not visible, gives Hidden.
        val isWarningBlank = buttonsData.warningText.isBlank()
        val isButtonShown = buttonsData.launchText.isNotBlank() && isWarningBlank && buttonsData.isLaunchVisible
        return when {
            isButtonShown -> LaunchButtonsViewState.ShowButton(buttonsData.launchText)
            !isWarningBlank -> LaunchButtonsViewState.ShowWarning(buttonsData.warningText)
            else -> LaunchButtonsViewState.Hidden
        }
    }

    /**
     * The download icon of a learning path, from the offline copies of its items: done when all
     * downloadable ones are, failed when one failed, not downloaded otherwise.
     */
    suspend fun getDownloadsIconStatus(
        contentItem: UserContentItem?,
        isAssigned: Boolean,
        getDownloadedChildCountReport: GetDownloadedChildCountReportUseCase,
        coroutineContextProvider: CoroutineContextProvider,
    ): DownloadsIconStatus = withContext(coroutineContextProvider.default) {
        // The item's own DOWNLOADED or FAILED state is not used; those and all other states not
        // handled below are judged from the children's report.
        if (contentItem == null || !isAssigned || !contentItem.downloadable) return@withContext DownloadsIconStatus.NotDownloadable
        when (contentItem.loadingState) {
            LoadingState.DOWNLOADING -> return@withContext DownloadsIconStatus.InProgress(contentItem.loadingPercent)
            LoadingState.QUEUED -> return@withContext DownloadsIconStatus.Waiting
            else -> Unit
        }
        val report = getDownloadedChildCountReport(contentItem.id)
        // Order decides ties: no downloadable children means no icon even with failures, and one
        // failure outranks completion. For example, 3 of 4 downloaded with 1 failed gives Error; 4
        // of 4 with none failed gives Completed.
        when {
            report.downloadableCount == 0 -> DownloadsIconStatus.NotDownloadable
            report.failedCount > 0 -> DownloadsIconStatus.Error
            report.downloadedCount == report.downloadableCount -> DownloadsIconStatus.Completed
            else -> DownloadsIconStatus.NotDownloaded
        }
    }

    /**
     * NO_ICON shares the success icon, so every ShowStatus built here carries an icon.
     */
    private fun ContentStatusUIData.StatusForIcon.toStatusIcon() = when (this) {
        ContentStatusUIData.StatusForIcon.WAITING -> StatusViewState.StatusIcon.WAITING
        ContentStatusUIData.StatusForIcon.FAILED -> StatusViewState.StatusIcon.FAIL
        ContentStatusUIData.StatusForIcon.SUCCESS,
        ContentStatusUIData.StatusForIcon.NO_ICON -> StatusViewState.StatusIcon.SUCCESS
    }

    /**
     * An overdue item says so rather than showing its past due date.
     */
    private fun getDateRestrictionText(contentItem: UserContentItem, resources: Resources): String? {
        val restrictions = contentItem.dateRestrictions
        val dueDate = restrictions.dueDate
        // Overdue is checked first, so a passed due date shows the overdue text instead of the
        // date; an item that is not overdue and has no due date gets no text.
        return when {
            restrictions.isOverdueAt(dateProvider.currentZonedDateTime()) ->
                resources.getString(if (contentItem.isHomework()) R.string.homework_overdue else R.string.overdue)
            dueDate != null -> resources.expandTemplateToString(R.string.complete_before) {
                replaceTo("date", ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(dueDate))
            }
            else -> null
        }
    }

    /**
     * Reads the current time at each call, so its answer can change between calls for the same
     * item.
     */
    private fun isLockedByDueDate(contentItem: UserContentItem) =
        contentItem.dateRestrictions.isLockedByDueDateAt(dateProvider.currentZonedDateTime())

    private fun getLockedText(contentItem: UserContentItem, resources: Resources): String? =
        if (isLockedByDueDate(contentItem)) {
            // Assignments get their own lock text; every other type shares the general one.
            resources.getString(if (contentItem.isHomework()) R.string.homework_locked else R.string.locked)
        } else {
            null
        }
}
