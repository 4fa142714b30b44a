/*
 * Module-internal function object that returns ApplicationDICompanion's analytics logger as
 * IAnalyticsLogger.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IAnalyticsLogger

internal object AnalyticsLoggerSource : () -> IAnalyticsLogger {
    override fun invoke(): IAnalyticsLogger = ApplicationDICompanion.analyticsLogger
}
