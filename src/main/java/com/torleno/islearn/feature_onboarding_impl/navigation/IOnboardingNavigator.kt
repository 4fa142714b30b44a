package com.torleno.islearn.feature_onboarding_impl.navigation

interface IOnboardingNavigator {
    fun back()

    /** Leaves the onboarding for the portal address screen. */
    fun openUrlInit()
}
