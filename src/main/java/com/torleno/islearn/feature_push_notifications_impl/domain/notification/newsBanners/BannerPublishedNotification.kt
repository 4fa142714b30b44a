/*
 * Builds the notification for a published news banner. It exposes the account uid as the
 * accountUid override, uses the banner uid only to build the route at construction, and takes its
 * title from a string resource.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsBanners

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class BannerPublishedNotification(
    override val accountUid: String?,
    bannerUid: String,
) : PushNotification(type = PushNotificationType.NewsBanners.BANNER_PUBLISHED) {

    /**
     * The bannerUid parameter is not stored as a property, so it survives only inside this route
     * object.
     */
    override val route = PushNotificationRoute.Banner(bannerUid)

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_banner_published_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return ""
    }
}
