/*
 * Adds a shorthand that builds a named analytics event from a Bundle builder lambda and logs it.
 */
package com.torleno.islearn.feature_analytics_api.firebaseAnalytics

import android.os.Bundle

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

inline fun IAnalyticsLogger.logWithArg(name: String, dataBuilder: Bundle.() -> Unit = {}) {
    log(AnalyticsEvent.withName(name, dataBuilder))
}
