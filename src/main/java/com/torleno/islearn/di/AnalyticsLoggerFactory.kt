/*
 * Creates the Firebase analytics logger bound to the application context, so it does not hold an
 * activity.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger

internal object AnalyticsLoggerFactory : () -> FirebaseAnalyticsLogger {

    override fun invoke(): FirebaseAnalyticsLogger {
        return FirebaseAnalyticsLogger(ApplicationDICompanion.applicationContext)
    }
}
