package com.torleno.islearn.feature_push_notifications_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Forgets the chat messages of the shown notifications, as another user signs in or the app starts anew.
 */
class ClearPushNotificationsStorageUseCase @Inject constructor(
    private val storage: MessagingPushNotificationsStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke() = withContext(coroutineContextProvider.io) { storage.clear() }
}
