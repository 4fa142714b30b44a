/*
 * Backs the app's analytics logger with Firebase. Named events go to Firebase Analytics, while
 * exceptions and breadcrumb messages go to Crashlytics. Both SDK instances are fetched once at
 * construction and reused for every call.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class FirebaseAnalyticsLogger @Inject constructor(
    context: Context
) : IAnalyticsLogger {

    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val mFirebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(event: AnalyticsEvent) {
        mFirebaseAnalytics.logEvent(
            event.name,
            event.data
        )
    }

    /**
     * Wraps the bare name in an AnalyticsEvent and delegates to the event overload, so both paths
     * log the same way.
     */
    override fun log(eventName: String) {
        log(AnalyticsEvent(eventName))
    }

    override fun log(throwable: Throwable) {
        mFirebaseCrashlytics.recordException(throwable)
    }

    /**
     * Crashlytics keeps these as custom log lines attached to later reports rather than as
     * separate events.
     */
    override fun logBreadCrumb(message: String) {
        mFirebaseCrashlytics.log(message)
    }
}
