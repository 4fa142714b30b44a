package com.torleno.islearn.feature_push_notifications_impl.data.debug

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandler

/**
 * The debug menu's test push: the portal's data for a push of a type, shown as if it was received.
 */
class PushNotificationDebugger(
    private val gateway: TestNotificationsGateway,
    private val handler: PushNotificationHandler,
    private val userProvider: IUserProvider,
) {
    suspend fun showTestNotification(type: String): Boolean {
        if (!userProvider.isAuthenticated) return false
        val extras = gateway.getTestNotification(type) ?: return false
        handler.handle(extras)
        return true
    }
}
