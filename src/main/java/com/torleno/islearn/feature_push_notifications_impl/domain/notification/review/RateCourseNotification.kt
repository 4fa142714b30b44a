/*
 * Asks the user to review a content item: the title is fixed text, the message inserts the content
 * title into a template, and the route opens that content's info screen built from its numeric id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.review

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class RateCourseNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
) : PushNotification(PushNotificationType.Default.ASK_USER_FOR_COURSE_REVIEW) {

    /**
     * Built once at construction, and the only place contentId is kept. The narrowed ContentInfo
     * type lets code holding this class read route fields without a cast.
     */
    override val route: PushNotificationRoute.ContentInfo = PushNotificationRoute
        .ContentInfo(Identifier.Id(contentId), false, contentTitle)

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.rate_the_course)

    override fun getMessage(context: Context): CharSequence = prepareMessage(contentTitle, context)

    private fun prepareMessage(title: String, context: Context): String {
        return context.expandTemplate(R.string.push_notification_ask_user_for_course_review) {
            replaceTo("title", title)
        }.toString()
    }
}
