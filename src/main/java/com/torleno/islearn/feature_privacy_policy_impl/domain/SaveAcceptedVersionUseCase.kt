package com.torleno.islearn.feature_privacy_policy_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Keeps an acceptance that could not be sent; the offline auto-sender sends it later.
 */
class SaveAcceptedVersionUseCase @Inject constructor(
    private val storage: AcceptedPrivacyPolicyStorage,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend operator fun invoke(version: Int) = withContext(coroutineContextProvider.io) {
        storage.save(version)
    }
}
