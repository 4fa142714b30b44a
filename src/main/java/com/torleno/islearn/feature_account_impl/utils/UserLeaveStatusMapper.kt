/*
 * Converts leave-status JSON into domain objects and converts leave types into snake_case strings.
 * map(UserLeaveStatusJson?) parses the dates, fills in defaults and derives the visible and
 * planned flags from isPeriodRelevant, which compares the dates with the current time. The enum
 * mappings are exhaustive whens, so a new constant must be added to each of them before the code
 * compiles.
 */
package com.torleno.islearn.feature_account_impl.utils

import com.torleno.islearn.coreutils.extensions.isEqualByDate
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusJson
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusTypeJson
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class UserLeaveStatusMapper @Inject constructor() : IUserLeaveStatusMapper {

    override fun map(json: UserLeaveStatusJson?): UserLeaveStatus? {
        if (json == null) {
            return null
        }
        // A missing or unparseable start date falls back to now, which makes the period start
        // today.
        val startDate: ZonedDateTime = ZonedDateTimeUtils.parseZonedDateTime(json.startDate)
            ?: ZonedDateTime.now()
        // A null end date means an open-ended period with no upper bound.
        val endDate: ZonedDateTime? = json.endDate
            ?.let(ZonedDateTimeUtils::parseZonedDateTime)
        // A null reason defaults to OUT_OF_THE_OFFICE.
        val type = map(json.reason ?: UserLeaveStatusTypeJson.OUT_OF_THE_OFFICE)
        // isPlanned is just the negation of relevance, so any period that does not cover now
        // counts as planned. A start tomorrow gives isPlanned true and isVisible false, and so
        // does an end date of yesterday. isVisible needs both the JSON flag and a current period.
        return UserLeaveStatus(
            type = type,
            startDate = startDate,
            endDate = endDate,
            isVisible = json.isVisible && isPeriodRelevant(startDate, endDate),
            isPlanned = !isPeriodRelevant(startDate, endDate)
        )
    }

    override fun map(json: UserLeaveStatusTypeJson): UserLeaveStatusType {
        return when (json) {
            UserLeaveStatusTypeJson.OUT_OF_THE_OFFICE -> UserLeaveStatusType.OUT_OF_THE_OFFICE
            UserLeaveStatusTypeJson.BUSINESS_TRIP -> UserLeaveStatusType.BUSINESS_TRIP
            UserLeaveStatusTypeJson.ON_VACATION -> UserLeaveStatusType.ON_VACATION
            UserLeaveStatusTypeJson.PERSONAL_LEAVE -> UserLeaveStatusType.PERSONAL_LEAVE
            UserLeaveStatusTypeJson.SICK_LEAVE -> UserLeaveStatusType.SICK_LEAVE
            UserLeaveStatusTypeJson.PARENTAL_LEAVE -> UserLeaveStatusType.PARENTAL_LEAVE
            UserLeaveStatusTypeJson.EDUCATIONAL_LEAVE -> UserLeaveStatusType.EDUCATIONAL_LEAVE
        }
    }

    /**
     * Each type maps to one fixed lowercase snake_case string.
     */
    override fun mapAsString(type: UserLeaveStatusType): String {
        return when (type) {
            UserLeaveStatusType.OUT_OF_THE_OFFICE -> "out_of_the_office"
            UserLeaveStatusType.BUSINESS_TRIP -> "business_trip"
            UserLeaveStatusType.ON_VACATION -> "on_vacation"
            UserLeaveStatusType.PERSONAL_LEAVE -> "personal_leave"
            UserLeaveStatusType.SICK_LEAVE -> "sick_leave"
            UserLeaveStatusType.PARENTAL_LEAVE -> "parental_leave"
            UserLeaveStatusType.EDUCATIONAL_LEAVE -> "educational_leave"
        }
    }

    /**
     * Returns true when now is on or after the start, with the same day counting through
     * isEqualByDate, and, if an end exists, on or before the end. For example, with a start of 1
     * June and an end of 5 June, now on 5 June is relevant and now on 6 June is not.
     */
    private fun isPeriodRelevant(startDate: ZonedDateTime, endDate: ZonedDateTime?): Boolean {
        val now = ZonedDateTime.now()
        return with(now) {
            if (endDate == null) {
                isEqualByDate(startDate) || isAfter(startDate)
            } else {
                (isEqualByDate(startDate) || isAfter(startDate)) &&
                    (isEqualByDate(endDate) || isBefore(endDate))
            }
        }
    }
}
