/*
 * One user leave entry with its type, start, optional end, and visibility and planned flags.
 */
package com.torleno.islearn.feature_account_api.domain.users

import org.threeten.bp.ZonedDateTime

data class UserLeaveStatus(
    val type: UserLeaveStatusType,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime?,
    val isVisible: Boolean,
    val isPlanned: Boolean
)
