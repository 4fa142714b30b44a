package com.torleno.islearn.feature_push_notifications_impl.domain

import android.os.Bundle
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import javax.inject.Inject

/**
 * A push is shown, and opens its screen, only for the signed-in user it is addressed to: by the
 * user's id, or uid, or for the user's account.
 */
class PushNotificationHandleController @Inject constructor(
    private val userProvider: IUserProvider,
    private val pushNotificationFactory: PushNotificationFactory,
) {
    fun canShowPushNotification(extras: Bundle): Boolean = isForSignedInUser(pushNotificationFactory.create(extras))

    fun canNavigateFromPush(extras: Bundle): Boolean = isForSignedInUser(pushNotificationFactory.create(extras))

    private fun isForSignedInUser(notification: PushNotification): Boolean {
        if (!userProvider.isAuthenticated) return false
        val user = userProvider.user
        return notification.userId?.let { it == user.id }
            ?: notification.userUid?.let { it == user.uid?.value }
            ?: notification.accountUid?.let { it == user.accountUid }
            ?: true
    }
}
