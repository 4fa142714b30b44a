/*
 * Navigation screen for the main onboarding. The factory lambda creates a new OnboardingFragment
 * with no arguments, and the transaction configuration lambda ignores its Context and returns
 * None.
 */
package com.torleno.islearn.feature_onboarding_impl.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_onboarding_impl.ui.OnboardingFragment

object OnboardingScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment get() = {
        OnboardingFragment.newInstance()
    }

    override val transactionConfiguration: ((Context) -> TransactionConfiguration)? get() = {
        TransactionConfiguration.None
    }

}
