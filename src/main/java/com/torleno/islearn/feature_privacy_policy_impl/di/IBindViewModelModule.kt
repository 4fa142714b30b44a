/*
 * Puts PrivacyPolicyViewModel into the component's multibound ViewModel map under its class key,
 * with the view model's own binding supplying each instance.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(PrivacyPolicyViewModel::class)
    fun providePrivacyPolicyViewModel(viewModel: PrivacyPolicyViewModel): ViewModel
}
