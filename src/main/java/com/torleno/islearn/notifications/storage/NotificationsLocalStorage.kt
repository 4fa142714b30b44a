/*
 * Adapts INotificationsSettings to INotificationsStorage: reads wrap the stored fcmIID string in a
 * FirebaseInstanceId, and writes store that id's value string back.
 */
package com.torleno.islearn.notifications.storage

import com.torleno.islearn.notifications.domain.FirebaseInstanceId

class NotificationsLocalStorage(private val settings: INotificationsSettings) :
    INotificationsStorage {
    override fun getFirebaseInstanceId(): FirebaseInstanceId = FirebaseInstanceId(settings.fcmIID)

    override fun setFirebaseInstanceId(value: FirebaseInstanceId) {
        settings.fcmIID = value.value
    }
}
