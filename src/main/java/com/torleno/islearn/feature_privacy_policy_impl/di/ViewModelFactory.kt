/*
 * Builds PrivacyPolicyViewModel for PrivacyPolicyFragment through an anonymous factory. The
 * factory combines the use cases built from PrivacyPolicyDiCompanion with Dispatchers.IO.
 * ViewModelProviders calls create only when the fragment's store has no such view model yet. So
 * the assembly, and the player stop, run once per view-model lifetime; later calls return the
 * stored instance, which was built with the first call's args.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.feature_privacy_policy_impl.domain.AcceptPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.GetPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.domain.SaveAcceptedVersionUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.StopBackgroundPlayerUseCase
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyFragment
import kotlinx.coroutines.Dispatchers

internal fun PrivacyPolicyFragment.getViewModel(args: PrivacyPolicyArgs) =
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        // modelClass is ignored and a PrivacyPolicyViewModel is always returned. The unchecked
        // cast to T holds because get below requests exactly that class.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PrivacyPolicyViewModel(
                args,
                PrivacyPolicyDiCompanion.logoutUseCase,
                GetPrivacyPolicyUseCase(PrivacyPolicyDiCompanion.gateway),
                AcceptPrivacyPolicyUseCase(
                    PrivacyPolicyDiCompanion.gateway,
                    PrivacyPolicyDiCompanion.accountRepository,
                    Dispatchers.IO,
                    PrivacyPolicyDiCompanion.offlineAcceptedPrivacyPolicyAutoSender
                ),
                SaveAcceptedVersionUseCase(
                    PrivacyPolicyDiCompanion.acceptedPrivacyPolicyStorage,
                    Dispatchers.IO
                ),
                PrivacyPolicyDiCompanion.navigator,
                Dispatchers.IO
            ).apply {
                // The background player is stopped only when the policy can be accepted, and only
                // while the view model is being created. When an existing instance is reused, for
                // example after rotation, this step does not run again.
                if (args.canAccept)
                    StopBackgroundPlayerUseCase(PrivacyPolicyDiCompanion.simpleAudioPlayer).invoke()
            } as T

        }
    }).get(PrivacyPolicyViewModel::class.java)
