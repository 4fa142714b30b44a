/*
 * Implements the onboarding navigator by forwarding openAccountUrlInitialization to the navigator
 * held in ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator

class ApplicationDIInit100Navigator internal constructor() : IOnboardingNavigator {

    override fun openAccountUrlInitialization() {
        ApplicationDICompanion.navigator.openAccountUrlInitialization()
    }
}
