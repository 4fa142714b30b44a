/*
 * Analytics events of the event screens, each logged under a fixed name through IAnalyticsLogger.
 */
package com.torleno.islearn.feature_events_impl.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_api.EventScreenType

/**
 * The organizer's chat opened from a meeting, webinar or training screen.
 */
fun IAnalyticsLogger.logOpenEventTrainer(screenType: EventScreenType) {
    log("isp_event_trainer_opened") {
        // For a legacy event the parameter is the enum name in lower case, e.g. MEETING gives
        // "meeting"; a training gives "training".
        putString(
            "screen", when (screenType) {
                is EventScreenType.LegacyEvent -> screenType.type.name.lowercase()
                EventScreenType.Training -> "training"
            }
        )
    }
}

fun IAnalyticsLogger.logOpenLocation() {
    log("isp_event_location_opened")
}
