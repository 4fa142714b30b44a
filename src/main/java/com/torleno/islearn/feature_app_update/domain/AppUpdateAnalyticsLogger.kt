/*
 * Sends analytics for user actions on the update prompt, each method logging the same event name
 * with a different action value through IAnalyticsLogger.
 */
package com.torleno.islearn.feature_app_update.domain

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

import javax.inject.Inject

class AppUpdateAnalyticsLogger @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
) {
    fun logOnUpdateClicked() =
        analyticsLogger.log(AnalyticsEvent.withName(EVENT_NAME) { putString(EVENT_ACTION, "UpdateClicked") })

    fun logOnLaterClicked() =
        analyticsLogger.log(AnalyticsEvent.withName(EVENT_NAME) { putString(EVENT_ACTION, "LaterClicked") })

    fun logOnCollapse() =
        analyticsLogger.log(AnalyticsEvent.withName(EVENT_NAME) { putString(EVENT_ACTION, "Collapse") })

    fun logOnTappedOutside() =
        analyticsLogger.log(AnalyticsEvent.withName(EVENT_NAME) { putString(EVENT_ACTION, "TappedOutside") })

    fun logOnBackPressed() =
        analyticsLogger.log(AnalyticsEvent.withName(EVENT_NAME) { putString(EVENT_ACTION, "BackPressed") })

    /**
     * Every method shares EVENT_NAME, so reports must split these interactions by the action
     * parameter, whose values are the literal strings above.
     */
    companion object {
        private const val EVENT_NAME = "isp_update_app_interaction"
        private const val EVENT_ACTION = "action"
    }
}
