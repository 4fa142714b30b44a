/*
 * Gives OnboardingFragment a view model scoped to that fragment, built with dependencies taken
 * from OnboardingDiCompanion.
 */
package com.torleno.islearn.feature_onboarding_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.feature_onboarding_impl.ui.OnboardingFragment
import com.torleno.islearn.feature_onboarding_impl.viewmodel.OnboardingViewModel

val OnboardingFragment.viewModel: OnboardingViewModel
    get() {
        return ViewModelProviders
            .of(this, object : ViewModelProvider.Factory {
                // The factory runs only when the fragment's store has no view model yet. loadData
                // therefore runs once per view model instance, not on every read of this property.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return OnboardingViewModel(
                        analyticsLogger = OnboardingDiCompanion.analyticsLogger,
                        navigator = OnboardingDiCompanion.navigator
                    ).also {
                        // The unchecked cast holds because get asks only for OnboardingViewModel.
                        it.loadData()
                    } as T
                }
            })
            .get(OnboardingViewModel::class.java)
    }
