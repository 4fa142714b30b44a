/*
 * Fetches the privacy policy from the gateway in the io context from CoroutineContextProvider and
 * returns its Result as is, so the gateway call runs there rather than in the caller's context.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPrivacyPolicyUseCase @Inject constructor(
    private val gateway: PrivacyPolicyGateway,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend operator fun invoke(): Result<PrivacyPolicy> =
        withContext(coroutineContextProvider.io) { gateway.getPrivacyPolicy() }
}
