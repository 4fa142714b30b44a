/*
 * Implements IAnalyticsLogger by sending events to Firebase Analytics and throwables to
 * Crashlytics. The name-only overload wraps the name in an event with a null Bundle.
 */
package com.torleno.islearn.core_analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsLogger(context: Context) : IAnalyticsLogger {
    private val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val mFirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(event: AnalyticsEvent) {
        mFirebaseAnalytics.logEvent(event.name,event.data)
    }

    override fun log(eventName: String) {
        log(AnalyticsEvent(eventName))
    }

    /**
     * Crashlytics records it as a non-fatal report, and nothing goes to Analytics.
     */
    override fun log(throwable: Throwable) {
        mFirebaseCrashlytics.recordException(throwable)
    }
}
