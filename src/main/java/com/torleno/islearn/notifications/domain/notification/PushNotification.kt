/*
 * Base model the handler consumes. userId gates display, the id and tag pair identifies the system
 * notification, and title and message are resolved with a Context when it is built.
 */
package com.torleno.islearn.notifications.domain.notification

import android.content.Context

import com.torleno.islearn.notifications.domain.NotificationRoute

internal abstract class PushNotification {
    abstract val userId: Long
    abstract val id: Int
    abstract val tag: String

    abstract fun getTitle(context: Context): CharSequence

    abstract fun getMessage(context: Context): CharSequence

    open fun getRoute(): NotificationRoute? = null
}
