/*
 * Drives the onboarding flow. On creation it logs the start to analytics and A/B testing and
 * requests a remote config fetch, and it reports any exception thrown there to the analytics
 * logger. The state starts as not completed, and only setOnboardingCompleted sets it to true. That
 * method then logs completion and calls the navigator's openUrlInit.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_onboarding_impl.analytics.logOnboardingCompleted
import com.torleno.islearn.feature_onboarding_impl.analytics.logOnboardingStarted
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator
import javax.inject.Inject

internal class OnboardingViewModel  @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IOnboardingNavigator,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    aBTestingEventLogger: IABTestingEventLogger,
) : SingleStateViewModel<OnboardingState, Nothing>(OnboardingState.default()) {

    /**
     * An exception in one step skips the steps after it, but construction still finishes.
     */
    init {
        try {
            analyticsLogger.logOnboardingStarted()
            aBTestingEventLogger.log(ABTestingEvent.Auth.OnboardingOpen)
            // fetchAndActivate returns a Task that is not observed here, so only exceptions thrown
            // synchronously reach the catch.
            Firebase.remoteConfig.fetchAndActivate()
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }

    fun isGalleryCompleted(): Boolean {
        // Reads the base class's CurrentState, so this stays false until setOnboardingCompleted
        // runs on this instance.
        return CurrentState.isCompleted
    }

    /**
     * The toggle is not kept in state, so the provider is asked on each call.
     */
    fun isAuthInstructionEnabled(): Boolean =
        abExperimentsFeatureToggleProvider.isOnboardingInstructionEnabled()

    fun setOnboardingCompleted() {
        // The state changes before navigation, so isGalleryCompleted already reports true once
        // openUrlInit is called.
        modifyState { copy(isCompleted = true) }
        analyticsLogger.logOnboardingCompleted()
        navigator.openUrlInit()
    }
}
