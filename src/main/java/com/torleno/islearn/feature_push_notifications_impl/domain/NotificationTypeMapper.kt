package com.torleno.islearn.feature_push_notifications_impl.domain

import com.torleno.islearn.feature_notifications_new_api.NotificationType

/**
 * The notification-info type of a push; pushes that the main menu does not show are UNKNOWN.
 */
class NotificationTypeMapper {
    fun map(type: PushNotificationType): NotificationType = when (type) {
        PushNotificationType.Birthday.HAPPY_BIRTHDAY -> NotificationType.BIRTHDAY_GREETING
        PushNotificationType.Default.NEW_EMPLOYEE_PROFILE_FORM -> NotificationType.NEW_EMPLOYEE_PROFILE_FORM
        else -> NotificationType.UNKNOWN
    }
}
