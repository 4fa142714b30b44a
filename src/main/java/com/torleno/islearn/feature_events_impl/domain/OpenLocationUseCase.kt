/*
 * Logs an open-location analytics event and then builds a map search address by URL-encoding the
 * location text and appending it to a fixed query prefix. The address is opened with
 * browseOrError. Any exception from encoding or opening is caught and logged, not thrown, and the
 * analytics event is already recorded by then.
 */
package com.torleno.islearn.feature_events_impl.domain

import android.content.Context

import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_impl.analytics.logOpenLocation

import javax.inject.Inject

/**
 * Use case that open specific location place
 */
class OpenLocationUseCase @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val context: Context,
) {

    operator fun invoke(location: String) {
        analyticsLogger.logOpenLocation()

        try {
            val encodedLocation = UrlUtils.encodeURL(location)
            context.browseOrError("$SEARCH_LOCATION_URL_PART$encodedLocation")
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }

    private companion object {
        const val SEARCH_LOCATION_URL_PART = "https://www.google.com/maps/search/?api=1&query="
    }

}
