package com.torleno.islearn.feature_push_notifications_api

/**
 * Moves what the older push notifications stored into the current storage, once, at the app's start.
 */
interface INotificationsMigration {
    operator fun invoke()
}
