/*
 * Runs the acceptance request and, on success, the local follow-up, handing the gateway's result
 * back unchanged so callers see failures exactly as they came.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Sends the acceptance of [version]; once the portal takes it, the user is kept as having accepted
 * and nothing kept offline is left to send.
 */
class AcceptPrivacyPolicyUseCase @Inject constructor(
    private val gateway: PrivacyPolicyGateway,
    private val userRepository: IUserRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val offlineAcceptedPrivacyPolicyAutoSender: OfflineAcceptedPrivacyPolicyAutoSender
) {
    /**
     * The whole block, saving the user included, runs in the io context rather than the caller's.
     */
    suspend operator fun invoke(version: Int): Result<Unit> = withContext(coroutineContextProvider.io) {
        gateway.acceptPrivacyPolicy(version).also { result ->
            if (result is Result.Success) {
                // The sender is stopped before the user is saved; on any other result neither step
                // runs.
                offlineAcceptedPrivacyPolicyAutoSender.stopObserving()
                // copy changes only the status, keeping every other field of the current user.
                userRepository.saveUser(userRepository.user.copy(privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED))
            }
        }
    }
}
