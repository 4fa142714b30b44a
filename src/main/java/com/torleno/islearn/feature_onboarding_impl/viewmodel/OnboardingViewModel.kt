/*
 * Runs the onboarding flow's side effects. loadData logs a start event and asks Firebase Remote
 * Config to fetch and activate values. onboardingCompleted logs completion and then hands control
 * to the navigator. isGalleryCompleted is a plain mutable flag that callers read and set.
 */
package com.torleno.islearn.feature_onboarding_impl.viewmodel

import androidx.lifecycle.ViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_onboarding_impl.analytics.logOnboardingCompleted
import com.torleno.islearn.feature_onboarding_impl.analytics.logOnboardingStarted
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator
import timber.log.Timber

internal class OnboardingViewModel(
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IOnboardingNavigator
) :
    ViewModel() {

    var isGalleryCompleted = false

    //functions
    fun loadData() {
        try {
            analyticsLogger.logOnboardingStarted()
            // fetchAndActivate returns a Task that nobody waits on, so the catch only sees
            // exceptions thrown while starting these calls; results and failures arrive later on
            // the Task.
            Firebase.remoteConfig.fetchAndActivate()
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun onboardingCompleted() {
        analyticsLogger.logOnboardingCompleted()
        // The completion event is logged before navigation, so it is recorded even if opening the
        // next screen ends this screen.
        navigator.openAccountUrlInitialization()
    }
}
