package com.torleno.islearn.feature_push_notifications_impl.domain.notification

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType

/**
 * A push as the app shows it. Its [tag] and [id] key the Android notification, so a push with the
 * same pair replaces the one shown. It is addressed by [userId], [userUid] or [accountUid], where
 * the push names one; [route] is where a tap leads.
 */
abstract class PushNotification(val type: PushNotificationType) {
    open val userId: Long? = null
    open val userUid: String? = null
    open val accountUid: String? = null

    open val id: Int get() = type.name.hashCode()
    open val tag: String get() = type.name

    open val route: PushNotificationRoute? = null

    abstract fun getTitle(context: Context): CharSequence

    abstract fun getMessage(context: Context): CharSequence
}
