/*
 * Reads and writes the stored Firebase instance id used for notifications.
 */
package com.torleno.islearn.notifications.storage

import com.torleno.islearn.notifications.domain.FirebaseInstanceId

interface INotificationsStorage {
    fun getFirebaseInstanceId(): FirebaseInstanceId
    fun setFirebaseInstanceId(value: FirebaseInstanceId)
}
