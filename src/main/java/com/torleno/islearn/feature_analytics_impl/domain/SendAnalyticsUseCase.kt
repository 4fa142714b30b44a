/*
 * Sends stored analytics events in batches: each of up to ten rounds reads at most 1,000 events,
 * sends their values with the current user properties, and removes them by key only after success,
 * so one call moves at most 10,000 events.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage
import com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase
import javax.inject.Inject

class SendAnalyticsUseCase @Inject constructor(
    private val storage: IAnalyticsEventsStorage,
    private val gateway: IAnalyticsGateway,
    private val userPropertyProvider: UserPropertyProvider,
) : ISendAnalyticsUseCase {
    override suspend operator fun invoke() {
        repeat(MAX_SEND_COUNT) {
            val analyticsEvents = storage.getFirst(MAX_COUNT_EVENTS_FOR_SENDING)
            if (analyticsEvents.isEmpty()) return

            val result = gateway.sendEvents(
                analyticsEvents.values.toList(),
                userPropertyProvider.provide(),
            )
            when (result) {
                Result.Success -> storage.removeByIds(analyticsEvents.keys)
                // On failure the batch is not removed and stays in storage for a later call, and
                // no further rounds run.
                Result.Error -> return
            }
        }
    }

    companion object {
        private const val MAX_COUNT_EVENTS_FOR_SENDING = 1_000L
        private const val MAX_SEND_COUNT = 10
    }
}
