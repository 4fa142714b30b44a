package com.torleno.islearn.feature_push_notifications_impl.domain.notification.awards

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewAwardNotification(
    private val userUid: String,
    awardId: String
) : PushNotification(PushNotificationType.Awards.NEW_AWARD) {

    /**
     * Built once. Calling getUserUid here works because the constructor property userUid is
     * assigned before this initializer runs.
     */
    private val route: PushNotificationRoute = PushNotificationRoute.Awards(getUserUid(), awardId)

    override fun getUserUid() = userUid

    override fun getRoute(): PushNotificationRoute = route

    /**
     * Always empty; the award text is carried only by the message.
     */
    override fun getTitle(context: Context): CharSequence = ""

    override fun getMessage(context: Context): CharSequence = context.getString(R.string.push_awards_new_award)
}
