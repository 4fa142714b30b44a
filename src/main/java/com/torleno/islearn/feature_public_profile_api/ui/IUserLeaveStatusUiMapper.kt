/*
 * Turns leave statuses into what the UI shows: display data from a status that may be null, and a
 * text from a status type.
 */
package com.torleno.islearn.feature_public_profile_api.ui

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType

interface IUserLeaveStatusUiMapper {
    fun map(status: UserLeaveStatus?): UserLeaveStatusUiData?

    fun map(type: UserLeaveStatusType): String
}
