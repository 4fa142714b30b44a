/*
 * Maps events from several app features onto main-menu feature events, so the main menu handles a
 * single event type. Plain events are matched by equality. Events that carry data are matched by
 * type, and their fragment provider or close callback is passed along.
 */
package com.torleno.islearn.presentation

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureEvent
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureEvent
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.ProfileFormFeatureEvent
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationEvent
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEvent
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureEvent
import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent
import javax.inject.Inject

/**
 * Turns what a feature asks for into what the main menu's features root shows. A feature that shows
 * nothing (disabled, still checking) gives null.
 */
class FeatureEventsConverter @Inject constructor() {

    /**
     * Branches are checked top to bottom and the first match wins; events from different features
     * may share one result.
     */
    fun convert(event: IFeatureEvent): MainMenuEvent.Feature? = when (event) {
        TermsOfUseFeatureEvent.ShowBottomSheet -> MainMenuEvent.Feature.ShowTermsOfUseChangedDialog
        TermsOfUseFeatureEvent.HideBottomSheet -> MainMenuEvent.Feature.HideTermsOfUseChangedDialog

        AppUpdateFeatureEvent.ShowDialog -> MainMenuEvent.Feature.ShowAppUpdateDialog
        AppUpdateFeatureEvent.HideDialog -> MainMenuEvent.Feature.HideAppUpdateDialog
        AppUpdateFeatureEvent.UpdateStarted -> MainMenuEvent.Feature.ShowAppUpdateStart
        AppUpdateFeatureEvent.UpdateCompleted -> MainMenuEvent.Feature.ShowAppUpdateComplete
        AppUpdateFeatureEvent.NoInternet -> MainMenuEvent.Feature.ShowNoInternet

        is ReviewAppFeatureEvent.ShowReviewApp -> MainMenuEvent.Feature.ShowReviewApp(event.fragmentProvider)
        ReviewAppFeatureEvent.HideReviewApp -> MainMenuEvent.Feature.HideReviewApp
        is ReviewAppFeatureEvent.ShowNegativeReviewFragment -> MainMenuEvent.Feature.ShowNegativeReviewFragment(event.fragmentProvider)

        // A birthday greeting can come from the birthday feature or from notifications, and both
        // show or hide the same card.
        BirthdayFeatureEvent.ShowGreetingCard,
        NotificationEvent.ShowBirthdayGreeting -> MainMenuEvent.Feature.ShowBirthdayGreetingCard
        BirthdayFeatureEvent.HideGreetingCard,
        NotificationEvent.HideBirthdayGreeting -> MainMenuEvent.Feature.HideBirthdayGreetingCard

        ProfileFormFeatureEvent.ShowProfileForm -> MainMenuEvent.Feature.ShowNewEmployeeProfileForm
        ProfileFormFeatureEvent.HideProfileForm -> MainMenuEvent.Feature.HideNewEmployeeProfileForm
        is ProfileFormFeatureEvent.ShowFormAlreadyFilled -> MainMenuEvent.Feature.ShowSnackbarNewEmployeeProfileFormFilled(event.onClose)

        else -> null
    }
}
