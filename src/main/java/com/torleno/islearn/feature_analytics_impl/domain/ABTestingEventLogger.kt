/*
 * Turns each A/B testing event into a call on the analytics logger. The event's value becomes the
 * event name, and a parameter bundle is added only for event kinds that carry extra data.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger

import javax.inject.Inject

internal class ABTestingEventLogger @Inject constructor(
    private val analyticsLogger: AnalyticsLoggerDebugDecorator
) : IABTestingEventLogger {
    override fun log(event: ABTestingEvent) {
        // Branches are tried from top to bottom, so the two specific Auth events must stay above
        // the general Auth branch; placed below it, they would be logged without authAccountUrl.
        when (event) {
            is ABTestingEvent.Auth.FirstScreenOpen -> {
                analyticsLogger.log(event.value) {
                    it.putString("authAccountUrl", event.accountUrl)
                }
            }
            is ABTestingEvent.Auth.LoginOpen -> {
                analyticsLogger.log(event.value) {
                    it.putString("authAccountUrl", event.accountUrl)
                }
            }
            is ABTestingEvent.Auth -> {
                analyticsLogger.log(event.value)
            }
            is ABTestingEvent.Pulse -> {
                analyticsLogger.log(event.value)
            }
            is ABTestingEvent.Learning -> {
                // When neither field is set, no bundle is built. Otherwise only the non-null
                // fields are added, so contentItemType "video" with a null status yields a bundle
                // holding just contentType.
                if (event.contentItemType == null && event.contentStatus == null) {
                    analyticsLogger.log(event.value)
                } else {
                    analyticsLogger.log(event.value) { bundle ->
                        event.contentItemType?.let { bundle.putString("contentType", it) }
                        event.contentStatus?.let { bundle.putString("contentStatus", it.value) }
                    }
                }
            }
        }
    }
}
