/*
 * Shuts down the messaging feature by clearing its repository.
 */
package com.torleno.islearn.feature_messaging_impl.app

import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class CloseMessagingUseCase(private val repository: MessagingRepository) {
    suspend operator fun invoke() {
        Timber.d("Close messaging feature")
        // Clearing runs on the IO dispatcher so a caller on the main thread is not blocked. invoke
        // suspends until clear returns.
        withContext(Dispatchers.IO) {
            repository.clear()
        }
    }
}
