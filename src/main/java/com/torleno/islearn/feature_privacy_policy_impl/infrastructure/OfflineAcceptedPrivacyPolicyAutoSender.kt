package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.Error
import com.torleno.islearn.feature_privacy_policy_impl.domain.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Sends the acceptance that [AcceptedPrivacyPolicyStorage] keeps whenever the network allows, from
 * [init] on: the one left from an earlier start and each one kept later.
 */
class OfflineAcceptedPrivacyPolicyAutoSender @Inject constructor(
    private val gateway: PrivacyPolicyGateway,
    networkStateObservable: NetworkStateObservable,
    private val storage: AcceptedPrivacyPolicyStorage,
    private val checkPrivacyPolicyUseCase: CheckPrivacyPolicyUseCase,
    private val userRepository: IUserRepository,
    coroutineContextProvider: CoroutineContextProvider
) : OfflineAutoSender(networkStateObservable) {

    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    fun init() {
        scope.launch { storage.acceptedVersion.filterNotNull().collect { tryStartObserving() } }
    }

    override suspend fun canStartObserving(): Boolean = storage.acceptedVersion.value != null

    override fun execute() {
        scope.launch {
            val version = storage.acceptedVersion.value ?: return@launch run { stopObserving() }
            val result = gateway.acceptPrivacyPolicy(version)
            // Kept for the next try only when the portal could not be reached.
            if (result is Result.Error && result.error in RETRY_ERRORS) return@launch
            stopObserving()
            storage.clear()
            if (result is Result.Success) {
                userRepository.saveUser(userRepository.user.copy(privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED))
            } else {
                // The portal refused this version: its status is asked for again, so that the
                // policy shows once more.
                checkPrivacyPolicyUseCase()
            }
        }
    }

    private companion object {
        val RETRY_ERRORS = setOf(Error.NoConnection, Error.ServerError)
    }
}
