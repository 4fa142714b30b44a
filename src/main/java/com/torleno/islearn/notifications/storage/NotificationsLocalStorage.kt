package com.torleno.islearn.notifications.storage

import com.torleno.islearn.notifications.domain.NotificationToken

class NotificationsLocalStorage(private val settings: INotificationsSettings) :
    INotificationsStorage {
    /**
     * No cached copy: each get wraps the current setting and each set writes straight through.
     */
    override var firebaseToken: NotificationToken
        get() = NotificationToken(settings.fcmIID)
        set(value) {
            settings.fcmIID = value.key
        }
}
