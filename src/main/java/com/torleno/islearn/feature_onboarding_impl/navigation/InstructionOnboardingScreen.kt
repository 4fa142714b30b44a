/*
 * Navigation screen for the instruction onboarding. Each read of fragmentFactory returns a new
 * lambda that creates the fragment with isInit false, and the transaction configuration is always
 * None, whatever Context is passed.
 */
package com.torleno.islearn.feature_onboarding_impl.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment

object InstructionOnboardingScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment get() = {
        InstructionOnboardingFragment.newInstance(isInit = false)
    }

    override val transactionConfiguration: ((Context) -> TransactionConfiguration)? get() = {
        TransactionConfiguration.None
    }

}
