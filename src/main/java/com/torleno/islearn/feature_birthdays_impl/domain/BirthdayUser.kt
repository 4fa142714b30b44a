/*
 * Domain form of a birthday entry, with a typed user id and zoned dates. Whatever builds it must
 * also supply isFuture, since the JSON has no such field.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.UserUid
import org.threeten.bp.ZonedDateTime

data class BirthdayUser(
    val userUid: UserUid,
    val name: String,
    val departmentName: String?,
    val avatarUrl: String?,
    val birthdate: ZonedDateTime,
    val nearestBirthdate: ZonedDateTime,
    val viewed: Boolean,
    val isFuture: Boolean,
)
