/*
 * Contributes the two onboarding view models into a Dagger map multibinding. Each entry is keyed
 * by its own class through ViewModelKey, so the feature graph can supply them as plain ViewModel
 * instances.
 */
package com.torleno.islearn.feature_onboarding_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_onboarding_impl.presentation.InstructionOnboardingViewModel
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    fun provideOnboardingViewModel(viewModel: OnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InstructionOnboardingViewModel::class)
    fun provideInstructionOnboardingViewModel(viewModel: InstructionOnboardingViewModel): ViewModel
}
