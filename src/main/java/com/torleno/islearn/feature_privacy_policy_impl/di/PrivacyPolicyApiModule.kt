/*
 * Bridges the feature component into the app graph: each provider reads the component again on
 * every call, so IPrivacyPolicyComponent.init must run before any of these types is injected, or
 * get throws.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender
import dagger.Module
import dagger.Provides

/**
 * The privacy policy feature's instances for the app's graph, taken from its component.
 */
@Module
class PrivacyPolicyApiModule {

    /**
     * Hands out the concrete check use case under its API interface.
     */
    @Provides
    fun checkPrivacyPolicyUseCase(): ICheckPrivacyPolicyUseCase = api().checkPrivacyPolicyUseCase

    @Provides
    fun offlineAcceptedPrivacyPolicyAutoSender(): OfflineAcceptedPrivacyPolicyAutoSender =
        api().offlineAcceptedPrivacyPolicyAutoSender

    @Provides
    fun acceptedPrivacyPolicyStorage(): AcceptedPrivacyPolicyStorage = api().acceptedPrivacyPolicyStorage

    private fun api(): IPrivacyPolicyComponent = IPrivacyPolicyComponent.get()
}
