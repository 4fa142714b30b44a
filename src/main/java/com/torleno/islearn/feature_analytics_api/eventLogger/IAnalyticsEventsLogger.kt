package com.torleno.islearn.feature_analytics_api.eventLogger

/**
 * Keeps an event until it is sent to the portal.
 */
interface IAnalyticsEventsLogger {
    fun event(event: Event)
}
