/*
 * Builds the birthday greeting push. The title and message both come from string resources, and
 * the route is the Birthday route. The user uid may be null here, and the first name is consulted
 * only when the title is chosen.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.birthday

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class BirthdayGreetingPushNotification(
    override val userUid: String?,
    private val firstName: String?,
) : PushNotification(PushNotificationType.Birthday.HAPPY_BIRTHDAY) {

    /**
     * The route is a single value with no arguments, so it carries neither the uid nor the name.
     */
    override val route = PushNotificationRoute.Birthday

    override fun getTitle(context: Context): CharSequence {
        return context.getString(
            if (firstName.isNullOrEmpty()) {
                R.string.push_notification_happy_birthday_title_without_name
            } else {
                R.string.push_notification_happy_birthday_title_without_name
            }
        )
    }

    /**
     * The message takes no name or uid, so it reads the same for every user.
     */
    override fun getMessage(context: Context): CharSequence {
        return context.getString(R.string.push_notification_happy_birthday_message)
    }
}
