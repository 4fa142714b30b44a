/*
 * Assembles an OfflineAcceptedPrivacyPolicyAutoSender from two DI companions. The privacy-policy
 * gateway and accepted-policy storage come from PrivacyPolicyDiCompanion, while the network state
 * observable, the policy check use case and the account repository come from
 * ApplicationDICompanion. Dispatchers.IO is handed in as its dispatcher.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_privacy_policy_impl.di.PrivacyPolicyDiCompanion
import com.torleno.islearn.feature_privacy_policy_impl.domain.IAcceptedPrivacyPolicyStorage
import com.torleno.islearn.feature_privacy_policy_impl.domain.IPrivacyPolicyGateway
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender
import kotlinx.coroutines.Dispatchers

internal object OfflineAcceptedPrivacyPolicyAutoSenderInitializer : () -> OfflineAcceptedPrivacyPolicyAutoSender {
    override fun invoke(): OfflineAcceptedPrivacyPolicyAutoSender {
        // The gateway, storage and account repository are cast to their interfaces here, so a
        // mismatched companion type throws ClassCastException when this factory runs.
        return OfflineAcceptedPrivacyPolicyAutoSender(
            privacyPolicyGateway = PrivacyPolicyDiCompanion.gateway as IPrivacyPolicyGateway,
            networkStateObservable = ApplicationDICompanion.mNetworkStateObservable,
            ioDispatcher = Dispatchers.IO,
            acceptedPrivacyPolicyStorage = PrivacyPolicyDiCompanion.acceptedPrivacyPolicyStorage as IAcceptedPrivacyPolicyStorage,
            checkPrivacyPolicyUseCase = ApplicationDICompanion.checkPrivacyPolicyUseCase,
            accountRepository = ApplicationDICompanion.accountRepository as IAccountRepository
        )
    }
}
