/*
 * Review-app analytics helpers that log named events through IAnalyticsLogger, one of them
 * carrying the star count.
 */
package com.torleno.islearn.feature_review_app.analytics

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.core_analytics.log

internal fun IAnalyticsLogger.onReviewAppStars(count: Int) {
    log("isp_review_app_stars") {
        putInt("count", count)
    }
}

internal fun IAnalyticsLogger.onReviewAppOpenPlayMarket() {
    log("isp_review_app_play_market")
}
