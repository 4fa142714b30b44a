/*
 * One-off main-menu effects: toasts, an expired reset-link error, and Feature events that show or
 * hide overlays such as the new-employee form, greeting card, review prompts and update or terms
 * dialogs.
 */
package com.torleno.islearn.presentation.mainMenu.state

import com.torleno.islearn.feature_review_app_api.IReviewAppFragmentProvider

sealed interface MainMenuEvent {
    /**
     * A plain class, not a data class, so two toasts with the same res are never equal.
     */
    class ShowToast(val res: Int) : MainMenuEvent

    object ShowResetPasswordLinkTokenExpiredError : MainMenuEvent

    /**
     * Feature groups the overlay events so a handler can match all of them in one branch.
     */
    sealed interface Feature : MainMenuEvent {
        object ShowNewEmployeeProfileForm : Feature
        object HideNewEmployeeProfileForm : Feature
        data class ShowSnackbarNewEmployeeProfileFormFilled(val onClose: () -> Unit) : Feature

        object ShowNoInternet : Feature
        object ShowBirthdayGreetingCard : Feature
        object HideBirthdayGreetingCard : Feature
        class ShowReviewApp(val reviewAppFragmentsProvider: IReviewAppFragmentProvider) : Feature
        object HideReviewApp : Feature
        class ShowNegativeReviewFragment(val fragmentProvider: IReviewAppFragmentProvider) : Feature

        object ShowAppUpdateDialog : Feature
        object HideAppUpdateDialog : Feature

        object ShowTermsOfUseChangedDialog : Feature
        object HideTermsOfUseChangedDialog : Feature

        object ShowAppUpdateStart : Feature
        object ShowAppUpdateComplete : Feature
    }
}
