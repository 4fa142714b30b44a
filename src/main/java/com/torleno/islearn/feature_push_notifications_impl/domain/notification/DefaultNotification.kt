package com.torleno.islearn.feature_push_notifications_impl.domain.notification

import android.content.Context
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType

class DefaultNotification(
    override val userId: Long,
    private val message: String,
    intentProvider: IDefaultNotificationIntentProvider
) : PushNotification(PushNotificationType.Default.DEFAULT) {

    /**
     * Built once at construction, so the provider's intents are read a single time and every later
     * read returns this same route.
     */
    override val route = PushNotificationRoute.AnyIntent(intentProvider.getIntents())

    /**
     * The title always comes from a fixed resource; only the message text comes from the push
     * payload.
     */
    override fun getTitle(context: Context): String =
        context.getString(R.string.default_push_title)

    override fun getMessage(context: Context): String = message
}
