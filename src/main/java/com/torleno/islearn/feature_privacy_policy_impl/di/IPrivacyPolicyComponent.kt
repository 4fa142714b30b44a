/*
 * Feature-scoped Dagger component for the privacy-policy feature, kept in one static slot: init
 * builds it from the app-supplied dependencies and get returns it. get throws
 * NeedInitializeDaggerComponentException until init has run, and a second init replaces the stored
 * component, so objects taken earlier stay tied to the old one. The exposed properties let the app
 * graph reach feature objects, and inject fills PrivacyPolicyFragment.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IPrivacyPolicyDependencies::class],
    modules = [PrivacyPolicyModule::class, IBindViewModelModule::class]
)
interface IPrivacyPolicyComponent {
    val viewModelFactory: MultiViewModelFactory
    val checkPrivacyPolicyUseCase: CheckPrivacyPolicyUseCase
    val offlineAcceptedPrivacyPolicyAutoSender: OfflineAcceptedPrivacyPolicyAutoSender
    val acceptedPrivacyPolicyStorage: AcceptedPrivacyPolicyStorage

    fun inject(privacyPolicyFragment: PrivacyPolicyFragment)

    companion object {
        private var mComponent: IPrivacyPolicyComponent? = null

        fun init(dependencies: IPrivacyPolicyDependencies) {
            mComponent = DaggerIPrivacyPolicyComponent.builder()
                .iPrivacyPolicyDependencies(dependencies)
                .build()
        }

        fun get(): IPrivacyPolicyComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
