package com.torleno.islearn.feature_push_notifications_impl.domain

import android.os.Bundle
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_push_notifications_api.IPushNotificationHandler

/**
 * Shows a push that the app makes itself (a reminder's alarm) as addressed to the signed-in user.
 */
class PushUserUidDecorator(
    private val handler: PushNotificationHandler,
    private val userProvider: IUserProvider,
) : IPushNotificationHandler {
    override fun handle(extras: Bundle) {
        if (!userProvider.isAuthenticated) return
        userProvider.user.uid?.let { extras.putString(USER_UID, it.value) }
        handler.handle(extras)
    }

    private companion object {
        const val USER_UID = "user_uid"
    }
}
