package com.torleno.islearn.feature_notifications_new_api

/**
 * Takes a push that the main menu shows as a card or a form; true when it is shown so.
 */
interface INotificationInfoPushHandler {
    suspend fun handle(notificationId: Long?, type: NotificationType): Boolean
}
