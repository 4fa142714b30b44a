package com.torleno.islearn.feature_birthdays_impl.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent

/**
 * What the main menu shows for the user's birthday: the greeting card, or no card any more.
 */
sealed interface BirthdayFeatureEvent : IFeatureEvent {
    data object ShowGreetingCard : BirthdayFeatureEvent

    data object HideGreetingCard : BirthdayFeatureEvent
}
