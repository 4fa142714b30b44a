/*
 * User intents for the birthdays presentation: tab selection, refresh, profile opening, back, and
 * marking birthdays read.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.feature_account_api.domain.account.UserUid

sealed interface BirthdaysAction {

    data class SelectTab(
        val position: Int
    ) : BirthdaysAction

    object Refresh : BirthdaysAction

    data class OpenPublicProfile(
        val employeeId: UserUid
    ) : BirthdaysAction

    object Back : BirthdaysAction

    object SendReadBirthdays : BirthdaysAction

    /**
     * Pairs a tab with the last visible list position reported for it.
     */
    data class MarkAsRead(
        val tab: TabState.Tab,
        val lastVisiblePosition: Int
    ) : BirthdaysAction

}
