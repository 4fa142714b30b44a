/*
 * Supplies the onboarding navigator as a new anonymous object, overriding nothing, on every call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator

internal val navigatorOnboardingImpl: () -> IOnboardingNavigator = { object : IOnboardingNavigator {} }
