/*
 * Sends a batch of events with the common user properties and reports Success or Error.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.torleno.islearn.feature_analytics_api.eventLogger.Event

interface IAnalyticsGateway {
    suspend fun sendEvents(events: List<Event>, userProperties: CommonUserProperties): Result
}
