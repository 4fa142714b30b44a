/*
 * Extension functions on the analytics logger that build the settings screen's events, each under
 * a fixed name, and pass them to log. A Bundle carries the parameters for events that have any.
 */
package com.torleno.islearn.settings.analytics

import android.os.Bundle
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

fun IAnalyticsLogger.logContactUsClicked() {
    log(
        AnalyticsEvent("isp_settings_send_feedback")
    )
}

fun IAnalyticsLogger.logDeleteCompletedClick(downloadedCount: Int?) {
    val bundle = Bundle()
    // A null count is logged as 0, so the parameter is always present.
    bundle.putInt("downloaded_count", downloadedCount ?: 0)
    log(
        AnalyticsEvent("isp_settings_delete_completed", bundle)
    )
}

internal fun IAnalyticsLogger.newUpDownloadSettingEvent(downloadSettingAction: DownloadEventSettingAction) {
    val bundle = Bundle()
    // The enum's string value is sent, not its constant name.
    bundle.putString("action", downloadSettingAction.value)
    log(
        AnalyticsEvent("UP_download_setting", bundle)
    )
}
