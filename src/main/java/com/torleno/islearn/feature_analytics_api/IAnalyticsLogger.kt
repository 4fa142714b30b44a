/*
 * Contract for logging analytics events, plain event names, throwables and breadcrumbs, with
 * default helpers for building events.
 */
package com.torleno.islearn.feature_analytics_api

import android.os.Bundle
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

interface IAnalyticsLogger {

    fun log(event: AnalyticsEvent)
    fun log(eventName: String)
    fun log(throwable: Throwable)
    fun logBreadCrumb(message: String)

    fun createBundle(): Bundle {
        return Bundle()
    }

    /**
     * Builds the event with AnalyticsEvent.withName and routes it to the abstract
     * log(AnalyticsEvent).
     */
    fun log(eventName: String, dataBuilder: Bundle.() -> Unit) {
        log(AnalyticsEvent.withName(eventName, dataBuilder))
    }
}
