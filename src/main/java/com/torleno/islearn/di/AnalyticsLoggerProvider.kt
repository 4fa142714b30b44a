/*
 * Hands out the application-wide analytics logger from ApplicationDICompanion through a
 * no-argument IAnalyticsLogger function.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IAnalyticsLogger

object AnalyticsLoggerProvider : () -> IAnalyticsLogger {
    override fun invoke(): IAnalyticsLogger {
        return ApplicationDICompanion.analyticsLogger
    }
}
