/*
 * Holds the onboarding feature's dependencies. init stores an application context and a navigator
 * provider, and the getters build their results from these on each read.
 */
package com.torleno.islearn.feature_onboarding_impl.di

import android.content.Context
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator

object OnboardingDiCompanion {
    /**
     * Both fields are lateinit, so reading navigator or analyticsLogger before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigatorProvider: () -> IOnboardingNavigator
    private lateinit var mApplicationContext: Context

    val navigator: IOnboardingNavigator
        get() = mNavigatorProvider()

    /**
     * A new logger is created on every read.
     */
    val analyticsLogger: IAnalyticsLogger
        get() = FirebaseAnalyticsLogger(mApplicationContext)

    fun init(
        applicationContext: Context,
        navigatorProvider: () -> IOnboardingNavigator
    ) {
        mNavigatorProvider = navigatorProvider
        mApplicationContext = applicationContext
    }
}
