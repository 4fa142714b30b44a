package com.torleno.islearn.feature_analytics_api.eventLogger

/**
 * Sends the kept events to the portal.
 */
interface ISendAnalyticsUseCase {
    suspend operator fun invoke()
}
