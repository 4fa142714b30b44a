package com.torleno.islearn.feature_notifications_new_impl.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent

/**
 * What the main menu shows for a notification: the birthday greeting card, or no card any more.
 */
sealed interface NotificationEvent : IFeatureEvent {
    data object ShowBirthdayGreeting : NotificationEvent

    data object HideBirthdayGreeting : NotificationEvent
}
