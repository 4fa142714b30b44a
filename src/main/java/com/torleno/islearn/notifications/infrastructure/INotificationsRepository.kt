/*
 * Contract for registering or unregistering the device's Firebase instance id.
 */
package com.torleno.islearn.notifications.infrastructure

import com.torleno.islearn.notifications.domain.FirebaseInstanceId

interface INotificationsRepository {
    fun register()
    fun register(newId: FirebaseInstanceId)
    fun unregister()
}
