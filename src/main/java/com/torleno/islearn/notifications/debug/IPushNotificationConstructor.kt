/*
 * A debug notification form: its type, plus inflation into a parent that returns its button
 * listener.
 */
package com.torleno.islearn.notifications.debug

import android.view.ViewGroup

import com.torleno.islearn.notifications.domain.NotificationType

interface IPushNotificationConstructor {
    val type: NotificationType
    fun inflateTo(parent: ViewGroup): IPushNotificationConstructorListener
}
