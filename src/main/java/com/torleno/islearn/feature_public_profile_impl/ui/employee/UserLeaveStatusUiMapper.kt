/*
 * Turns a user's leave status into the text, icon and badge colours the profile UI displays.
 * `map(status)` reads the status once and fills a `UserLeaveStatusUiData`. To do this it calls
 * four private extensions, each of which switches on the status type. The text is built from
 * nested string templates: a localized type label, then a date range or start date, then an outer
 * template that joins them. All lookups are `when` expressions over the same enum, so a new leave
 * type must be added to each of them.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData
import com.torleno.islearn.feature_public_profile_impl.R
import javax.inject.Inject
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR

/**
 * Holds an injected `Context`, which is used only to read string resources and expand templates.
 */
internal class UserLeaveStatusUiMapper @Inject constructor(
    private val context: Context
) : IUserLeaveStatusUiMapper {

    /**
     * A null status yields null rather than an empty UI model. `isVisible` is copied through
     * unchanged.
     */
    override fun map(status: UserLeaveStatus?): UserLeaveStatusUiData? {
        return status?.run {
            UserLeaveStatusUiData(
                text = this.mapText(),
                icon = this.mapIcon(),
                backgroundColor = this.mapBackgroundColor(),
                textColor = this.mapTextColor(),
                isVisible = this.isVisible
            )
        }
    }

    /**
     * Exhaustive over `UserLeaveStatusType` with no else branch, so adding a constant makes this
     * stop compiling until it gets a label.
     */
    override fun map(type: UserLeaveStatusType): String {
        return context.getString(
            when (type) {
                UserLeaveStatusType.OUT_OF_THE_OFFICE -> R.string.work_leave_status_absent
                UserLeaveStatusType.BUSINESS_TRIP -> R.string.work_leave_status_on_business_trip
                UserLeaveStatusType.ON_VACATION -> R.string.work_leave_status_on_vacation
                UserLeaveStatusType.PERSONAL_LEAVE -> R.string.work_leave_status_day_off
                UserLeaveStatusType.SICK_LEAVE -> R.string.work_leave_status_on_sick_leave
                UserLeaveStatusType.PARENTAL_LEAVE -> R.string.work_leave_status_on_maternity_leave
                UserLeaveStatusType.EDUCATIONAL_LEAVE -> R.string.work_leave_status_on_study_leave
            }
        )
    }

    private fun UserLeaveStatus.mapText(): String {
        // This qualified call reaches the mapper's own label overload from inside the
        // `UserLeaveStatus` extension.
        val type = this@UserLeaveStatusUiMapper.map(type)
        // Non-breaking spaces keep the date part from wrapping
        val date = (endDate?.let {
            context.expandTemplateToString(R.string.work_leave_status_from_date_to_date_template) {
                replaceTo("start_date", ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrent(startDate).orEmpty())
                replaceTo("end_date", ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrent(endDate).orEmpty())
            }
        } ?: context.expandTemplateToString(R.string.work_leave_status_from_date_template) {
            replaceTo("start_date", ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrent(startDate).orEmpty())
        })
            .replace(' ', '\u00A0')

        // The outer template fills the type label and the no-wrap date part as two separate
        // placeholders.
        return context.expandTemplateToString(R.string.work_leave_status_template) {
            replaceTo("type", type)
            replaceTo("date", date)
        }
    }

    @DrawableRes
    private fun UserLeaveStatus.mapIcon(): Int {
        return when (type) {
            UserLeaveStatusType.OUT_OF_THE_OFFICE -> CoreUiKitR.drawable.ic_work_leave_status_absent
            UserLeaveStatusType.BUSINESS_TRIP -> CoreUiKitR.drawable.ic_work_leave_status_business_trip
            UserLeaveStatusType.ON_VACATION -> CoreUiKitR.drawable.ic_work_leave_status_vacation
            UserLeaveStatusType.PERSONAL_LEAVE -> CoreUiKitR.drawable.ic_work_leave_status_day_off
            UserLeaveStatusType.SICK_LEAVE -> CoreUiKitR.drawable.ic_work_leave_status_sick_leave
            UserLeaveStatusType.PARENTAL_LEAVE -> CoreUiKitR.drawable.ic_work_leave_status_maternity_leave
            UserLeaveStatusType.EDUCATIONAL_LEAVE -> CoreUiKitR.drawable.ic_work_leave_status_study_leave
        }
    }

    @ColorRes
    private fun UserLeaveStatus.mapBackgroundColor(): Int {
        return when (type) {
            UserLeaveStatusType.OUT_OF_THE_OFFICE,
            UserLeaveStatusType.PERSONAL_LEAVE,
            UserLeaveStatusType.SICK_LEAVE -> R.color.LeaveStatuses_Badge_Fill_Red
            UserLeaveStatusType.BUSINESS_TRIP -> R.color.LeaveStatuses_Badge_Fill_Blue
            UserLeaveStatusType.ON_VACATION,
            UserLeaveStatusType.PARENTAL_LEAVE -> R.color.LeaveStatuses_Badge_Fill_Yellow
            UserLeaveStatusType.EDUCATIONAL_LEAVE -> R.color.LeaveStatuses_Badge_Fill_Orange
        }
    }

    @ColorRes
    private fun UserLeaveStatus.mapTextColor(): Int {
        return when (type) {
            UserLeaveStatusType.OUT_OF_THE_OFFICE,
            UserLeaveStatusType.PERSONAL_LEAVE,
            UserLeaveStatusType.SICK_LEAVE -> R.color.LeaveStatuses_Badge_Text_Red
            UserLeaveStatusType.BUSINESS_TRIP -> R.color.LeaveStatuses_Badge_Text_Blue
            UserLeaveStatusType.ON_VACATION,
            UserLeaveStatusType.PARENTAL_LEAVE -> R.color.LeaveStatuses_Badge_Text_Yellow
            UserLeaveStatusType.EDUCATIONAL_LEAVE -> R.color.LeaveStatuses_Badge_Text_Orange
        }
    }
}
