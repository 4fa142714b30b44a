/*
 * Shows a news item published for the account in accountUid, with the news title as the
 * notification title, its description as the message, and a tap routed to that item.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsBanners

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

/**
 * A news item published on the account: its title and description; a tap opens it.
 */
internal class NewsPublishedNotification(
    override val accountUid: String?,
    newsUid: String,
    private val title: String,
    private val description: String,
) : PushNotification(type = PushNotificationType.NewsBanners.NEWS_ITEM_PUBLISHED) {

    /**
     * Replaces the base id, the type name's hash, with the news uid's hash, so each news item
     * keeps its own notification under the shared tag, while a repeat of the same uid replaces it.
     */
    override val id = newsUid.hashCode()

    override val route = PushNotificationRoute.News(newsUid)

    override fun getTitle(context: Context): CharSequence = title

    override fun getMessage(context: Context): CharSequence = description
}
