/*
 * Represents the push announcing a new remark test: the message comes from a string resource, the
 * route leads to the remark test screen, and the account uid is the only recipient data.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.remark

import android.content.Context

import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class NewRemarkTestNotification(
    override val accountUid: String?,
) : PushNotification(PushNotificationType.Remark.NEW_REMARK_SURVEY) {

    override val route: PushNotificationRoute = PushNotificationRoute.RemarkTest

    /**
     * No title text is supplied; the message carries all the content.
     */
    override fun getTitle(context: Context): CharSequence = ""

    override fun getMessage(context: Context): CharSequence = context.getString(R.string.push_remark_new_test_message)
}
