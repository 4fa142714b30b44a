/*
 * Implements IAnalyticsLogger by forwarding every call unchanged to FirebaseAnalyticsLogger. The
 * component hands this class out as the analytics logger used by BreadCrumb and
 * ABTestingEventLogger.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import android.os.Bundle

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

import javax.inject.Inject

internal class AnalyticsLoggerDebugDecorator @Inject constructor(
    private val analyticsLogger: FirebaseAnalyticsLogger
) : IAnalyticsLogger {
    override fun log(throwable: Throwable) = analyticsLogger.log(throwable)

    /**
     * The builder is passed through unchanged, so FirebaseAnalyticsLogger decides what bundle it
     * receives and when it runs.
     */
    override fun log(eventName: String, dataBuilder: (Bundle) -> Unit) =
        analyticsLogger.log(eventName, dataBuilder)

    override fun createBundle() = analyticsLogger.createBundle()

    override fun log(event: AnalyticsEvent) = analyticsLogger.log(event)

    override fun log(eventName: String) = analyticsLogger.log(eventName)

    override fun logBreadCrumb(message: String) = analyticsLogger.logBreadCrumb(message)
}
