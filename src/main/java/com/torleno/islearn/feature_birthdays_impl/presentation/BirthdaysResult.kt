/*
 * The three outcomes the reducer folds into BirthdaysState: new birthday lists, a screen type to
 * show, or a chosen tab.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUser

sealed interface BirthdaysResult {
    data class UpdateBirthdays(val birthdays: List<BirthdayUser>) : BirthdaysResult

    data class SetScreenType(val screenType: BirthdaysState.ScreenType) : BirthdaysResult

    data class SelectTab(val tab: TabState.Tab) : BirthdaysResult
}
