/*
 * Accepts A/B-testing events for logging, one event per call.
 */
package com.torleno.islearn.feature_analytics_api.abTesting

interface IABTestingEventLogger {
    fun log(event: ABTestingEvent)
}
