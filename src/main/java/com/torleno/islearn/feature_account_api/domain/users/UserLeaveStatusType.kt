/*
 * Lists the seven kinds of leave status a user can have.
 */
package com.torleno.islearn.feature_account_api.domain.users

enum class UserLeaveStatusType {
    OUT_OF_THE_OFFICE,
    BUSINESS_TRIP,
    ON_VACATION,
    PERSONAL_LEAVE,
    SICK_LEAVE,
    PARENTAL_LEAVE,
    EDUCATIONAL_LEAVE
}
