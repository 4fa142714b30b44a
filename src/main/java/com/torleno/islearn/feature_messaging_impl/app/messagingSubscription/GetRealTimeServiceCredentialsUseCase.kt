/*
 * Fetches real-time service credentials from the repository inside the injected coroutine context,
 * so whoever constructs this use case picks the dispatcher the repository call runs on.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingSubscription

import com.torleno.islearn.feature_messaging_impl.app.conversation.GetRealTimeServiceCredentialsResult
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GetRealTimeServiceCredentialsUseCase(
    private val coroutineContext: CoroutineContext,
    private val repository: MessagingRepository
) {
    suspend operator fun invoke(): GetRealTimeServiceCredentialsResult {
        return withContext(coroutineContext) {
            repository.getRealTimeServiceCredentials()
        }
    }
}
