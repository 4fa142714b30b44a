/*
 * Logging helpers for the review screen: each extension on IAnalyticsLogger builds one
 * AnalyticsEvent with a fixed name and passes it to the logger's own log.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.analytics

import androidx.core.os.bundleOf
import com.torleno.islearn.core_analytics.AnalyticsEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger

/**
 * Puts the star count in the event bundle under the key "count", as the selected-stars event below
 * also does.
 */
internal fun IAnalyticsLogger.newReviewAppStarsEvent(count: Int) {
    AnalyticsEvent(
        "isp_review_app_stars",
        bundleOf(
            "count" to count
        )
    ).let(::log)
}

internal fun IAnalyticsLogger.newChangeSelectedStarsCountEvent(count: Int) {
    AnalyticsEvent(
        "isp_review_app_changed_selected_stars",
        bundleOf(
            "count" to count
        )
    ).let(::log)
}

/**
 * Has no bundle, only the event name, like the passed event below.
 */
internal fun IAnalyticsLogger.newReviewAppOpenPlayMarketEvent() {
    AnalyticsEvent("isp_review_app_play_market").let(::log)
}

internal fun IAnalyticsLogger.newReviewAppPassedEvent() {
    AnalyticsEvent("isp_review_app_passed").let(::log)
}
