package com.torleno.islearn.feature_analytics_api.firebaseAnalytics

import android.os.Bundle

/**
 * An event for Firebase Analytics: its name and parameters.
 */
data class AnalyticsEvent(val name: String, val data: Bundle? = null) {
    companion object {
        inline fun withName(name: String, dataBuilder: Bundle.() -> Unit) = AnalyticsEvent(name, Bundle().apply(dataBuilder))
    }
}
