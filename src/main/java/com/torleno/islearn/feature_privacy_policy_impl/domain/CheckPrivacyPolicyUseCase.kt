package com.torleno.islearn.feature_privacy_policy_impl.domain

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Answers from the status the portal last gave, and asks the portal for a fresh one for the next
 * check. Offline the policy could not load, so it is not asked for.
 */
class CheckPrivacyPolicyUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val coroutineScope: CoroutineScope,
    private val acceptedPrivacyPolicyStorage: AcceptedPrivacyPolicyStorage,
    private val networkStateProvider: INetworkStateProvider
) : ICheckPrivacyPolicyUseCase {

    override operator fun invoke(): Boolean {
        if (networkStateProvider.isOffline || !userRepository.isAuthenticated) return false
        coroutineScope.launch { userRepository.requestProfileInfo() }
        return userRepository.user.privacyPolicyStatus == PrivacyPolicyStatus.NOT_ACCEPTED &&
            acceptedPrivacyPolicyStorage.acceptedVersion.value == null
    }
}
