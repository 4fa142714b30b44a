/*
 * Declares what the onboarding component needs from outside the feature: analytics and A/B testing
 * loggers, a navigator, the application context and account lookups. As a component dependency,
 * each property becomes an injectable binding inside the feature graph.
 */
package com.torleno.islearn.feature_onboarding_impl.di

import android.content.Context

import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator

interface IOnboardingDependencies {
    val analyticsLogger: IAnalyticsLogger
    val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider
    val abTestingEventLogger: IABTestingEventLogger
    val onboardingNavigator: IOnboardingNavigator
    /**
     * This is the Context that GetSupportEmailUseCase reads for localized strings and package
     * info.
     */
    val applicationContext: Context
    val feedbackEmailProvider: IAccountFeedbackEmailProvider
    val userProvider: IUserProvider
}
