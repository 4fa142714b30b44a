/*
 * Extensions on IAnalyticsLogger that log onboarding start and completion under fixed event names.
 */
package com.torleno.islearn.feature_onboarding_impl.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

fun IAnalyticsLogger.logOnboardingStarted() {
    log("isp_onboarding_started")
}

fun IAnalyticsLogger.logOnboardingCompleted() {
    log("isp_onboarding_completed")
}
