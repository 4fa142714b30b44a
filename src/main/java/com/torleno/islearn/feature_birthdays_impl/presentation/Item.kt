/*
 * Defines birthday list rows: either a subtitle header or a person entry, each tagged with a Type
 * enum so rows can be told apart without class checks.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.feature_account_api.domain.account.UserUid

sealed class Item(
    val type: Type
) {

    enum class Type {
        BIRTHDAY, SUBTITLE,
    }

    data class Subtitle(
        val value: String,
    ): Item(Type.SUBTITLE)

    /**
     * birthdate is already display text, and isClickable is worked out for each row from account
     * features.
     */
    data class BirthdayUser(
        val userUid: UserUid,
        val name: String,
        val departmentName: String?,
        val avatarUrl: String?,
        val birthdate: String,
        val viewed: Boolean,
        val isToday: Boolean,
        val isFuture: Boolean,
        val isClickable: Boolean,
    ): Item(Type.BIRTHDAY)
}
