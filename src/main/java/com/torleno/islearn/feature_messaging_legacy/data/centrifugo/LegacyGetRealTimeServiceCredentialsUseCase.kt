package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

class LegacyGetRealTimeServiceCredentialsUseCase(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val repository: LegacyMessagingRepository
) {
    suspend operator fun invoke(): GetRealTimeServiceCredentialsResult {
        // The context is injected, so the caller decides where the repository call runs.
        return withContext(coroutineContextProvider.io) {
            repository.getRealTimeServiceCredentials()
        }
    }
}
