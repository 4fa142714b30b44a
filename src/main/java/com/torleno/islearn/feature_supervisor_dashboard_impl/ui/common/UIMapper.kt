/*
 * Turns learner content and course info into UI status values for the supervisor dashboard:
 * restriction labels, due-date messages with colors, and date ranges. The content-based
 * mapRestrictionsStatus unwraps Course and LearningTrack values and passes their fields to the
 * parameter-based overload, while Training content gets no restriction. Current time comes from
 * one shared provider. Messages come from resources through the passed Context, and dates are
 * formatted by ZonedDateTimeFormatter.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreutils.R as CoreUtilsR
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.extensions.format
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.isCompletedContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.DateStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.DueDateInfoStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.RestrictionStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoState
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

object UIMapper {

	/**
	 * Every mapping that needs "now" reads it from this provider when called, so the same input
	 * can map differently as time passes.
	 */
	private val mDateProvider = SimpleThreeTenCurrentDateProvider()

	/**
	 * Due dates closer than this many days produce an accented CompleteBefore status.
	 */
	private const val DAYS_BEFORE_WARNING = 3L

	fun mapRestrictionsStatus(
		learnerContent: LearnerContent,
		context: Context
	): RestrictionStatus = when (learnerContent) {
		is LearnerContent.Course -> {
			// accessDate keeps its null default here, so this path never yields AvailableAfter.
			mapRestrictionsStatus(
				dueDate = learnerContent.value.dueDate,
				isLocked = learnerContent.value.isLocked(mDateProvider.currentZonedDateTime()),
				currentDate = mDateProvider.currentZonedDateTime(),
				context = context,
				isCompleted = learnerContent.value.status.isCompletedContent(),
				status = learnerContent.value.status
			)
		}

		is LearnerContent.LearningTrack -> {
			mapRestrictionsStatus(
				dueDate = learnerContent.value.dueDate,
				isLocked = learnerContent.value.isLocked(mDateProvider.currentZonedDateTime()),
				currentDate = mDateProvider.currentZonedDateTime(),
				context = context,
				isCompleted = learnerContent.value.status.isCompletedContent(),
				status = learnerContent.value.status
			)
		}

		is LearnerContent.Training -> {
			// Training content shows no restriction, whatever its dates or status.
			RestrictionStatus.NoRestricted
		}
	}.exhaustive

	fun mapRestrictionsStatus(
		dueDate: ZonedDateTime?,
		isLocked: Boolean,
		currentDate: ZonedDateTime,
		context: Context,
		accessDate: ZonedDateTime? = null,
		isCompleted: Boolean,
		status: ContentStatus
	): RestrictionStatus {

		// The cases are checked in priority order, and the first match wins: a lock beats a future
		// access date, which beats completion and due-date checks.
		return when {
			isLocked -> RestrictionStatus.Locked
			accessDate != null && accessDate.isAfter(currentDate) -> {
				val formattedDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(accessDate)
				val message = context.resources.expandTemplateToString(R.string.available_after) {
					replaceTo("date", formattedDate)
				}
				RestrictionStatus.AvailableAfter(
					text = message
				)
			}

			// Content that is completed or has no due date shows no restriction, even when a past
			// due date exists.
			dueDate == null || isCompleted -> RestrictionStatus.NoRestricted
			// A past due date marks content Overdue only for PENDING, IN_PROGRESS and NOT_STARTED;
			// any other status gets NoRestricted.
			dueDate.isBefore(currentDate) -> {
				when (status) {
					ContentStatus.PENDING,
					ContentStatus.IN_PROGRESS,
					ContentStatus.NOT_STARTED -> RestrictionStatus.Overdue

					else -> RestrictionStatus.NoRestricted
				}
			}

			else -> {
				val formattedDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(dueDate)
				// The comparison is strict: with a due date 2 days and 23 hours away the status is
				// accented, but at exactly 3 days it is not. A due date equal to now reaches this
				// branch with a zero duration and is accented.
				val isDueSoon = Duration.between(currentDate, dueDate) < Duration.ofDays(
					DAYS_BEFORE_WARNING
				)
				val message = context.resources.expandTemplateToString(R.string.complete_before) {
					replaceTo("date", formattedDate)
				}
				RestrictionStatus.CompleteBefore(
					text = message,
					isAccented = isDueSoon
				)
			}
		}
	}

	fun mapCourseInfoDueDate(courseInfo: CourseInfoState, context: Context): DueDateInfoStatus {
		val isMainDateCompletion = courseInfo.mainDate is CourseInfoState.MainDate.Completion
		// With a Completion main date, overdue means the due date fell before that completion;
		// otherwise it means the due date is before now. A null due date counts as not overdue.
		val isOverdue = (if (isMainDateCompletion) {
			courseInfo.dueDate?.isBefore((courseInfo.mainDate as CourseInfoState.MainDate.Completion).value)
		} else {
			courseInfo.dueDate?.isBefore(mDateProvider.currentZonedDateTime())
		} ?: false)
		val isLocked = courseInfo.isLocked
		val isCompletedContent = courseInfo.status.isCompletedContent()
		val message = run {
			when {
				// Content completed on time gets an empty message; return@run makes "" the value
				// of the run block.
				isCompletedContent && !isOverdue -> return@run ""
				isLocked && isOverdue -> context.getString(DashboardUiR.string.locked_and_overdue_status)
				isLocked && !isOverdue -> context.getString(DashboardUiR.string.locked_no_overdue_status)
				// Completed but overdue content skips the first case and still gets a locked or
				// overdue message here.
				!isLocked && isOverdue -> context.getString(DashboardUiR.string.overdue_status)
				else -> ""
			}
		}
		// The lock state doesn't change the color: both overdue cases use the failed color, and
		// every other case uses the list cell color.
		val colorRes = when {
			isLocked && isOverdue -> CoreUiR.color.Icons_CourseList_Failed
			isLocked && !isOverdue -> CoreUiR.color.List_Cell_Content
			!isLocked && isOverdue -> CoreUiR.color.Icons_CourseList_Failed
			else -> CoreUiR.color.List_Cell_Content
		}
		return DueDateInfoStatus(message = message, colorRes = colorRes)
	}

	fun mapDateStatus(startDate: ZonedDateTime?, endDate: ZonedDateTime?): DateStatus {
		// If either end of the range is missing, the whole date line is hidden.
		if (startDate == null || endDate == null) {
			return DateStatus.Hidden
		}
		val formattedStartDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(startDate)
		val startTime = startDate.format(CoreUtilsR.string.time_format_3)
		val endTime = endDate.format(CoreUtilsR.string.time_format_3)
		// Only the start date's day is shown, followed by the start and end times joined by a
		// hyphen, so the end date's day does not appear.
		return DateStatus.Visible("$formattedStartDate $startTime-$endTime")
	}
}
