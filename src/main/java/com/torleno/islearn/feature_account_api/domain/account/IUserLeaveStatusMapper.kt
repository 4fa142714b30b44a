/*
 * Converts leave-status JSON into domain leave statuses and types, and turns a status type back
 * into a string.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType

interface IUserLeaveStatusMapper {
    /**
     * Both sides are nullable, so an absent status JSON can map to no status.
     */
    fun map(json: UserLeaveStatusJson?): UserLeaveStatus?
    fun map(json: UserLeaveStatusTypeJson): UserLeaveStatusType
    fun mapAsString(type: UserLeaveStatusType): String
}
