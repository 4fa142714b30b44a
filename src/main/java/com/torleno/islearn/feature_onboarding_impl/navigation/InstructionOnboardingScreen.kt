package com.torleno.islearn.feature_onboarding_impl.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment

object InstructionOnboardingScreen : IAppFragmentScreen {

    /**
     * Each factory call creates a new fragment, shown without the try-for-free button.
     */
    override fun getFragmentFactory(): () -> Fragment = {
        InstructionOnboardingFragment.newInstance(withTryForFreeButton = false)
    }

    /**
     * No transaction configuration is applied, whatever Context is passed.
     */
    override fun getTransactionConfiguration(): (Context) -> TransactionConfiguration = {
        TransactionConfiguration.None
    }

}
