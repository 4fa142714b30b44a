package com.torleno.islearn.feature_onboarding_impl.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_onboarding_impl.ui.OnboardingFragment

object OnboardingScreen : IAppFragmentScreen {

    /**
     * Each factory call creates a new OnboardingFragment.
     */
    override fun getFragmentFactory(): () -> Fragment = {
        OnboardingFragment.newInstance()
    }

    /**
     * Returns None for every Context passed.
     */
    override fun getTransactionConfiguration(): (Context) -> TransactionConfiguration = {
        TransactionConfiguration.None
    }

}
