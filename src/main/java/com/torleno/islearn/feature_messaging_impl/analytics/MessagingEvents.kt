/*
 * Builds analytics events for messaging connection problems. Each function that takes a string
 * creates a new Bundle holding that string under one key, so no two events share extras.
 */
package com.torleno.islearn.feature_messaging_impl.analytics

import android.os.Bundle

import com.torleno.islearn.core_analytics.AnalyticsEvent

fun newGetCredentialsErrorEvent() = AnalyticsEvent("isp_messaging_get_credentials_error")

fun newDisconnectEvent(reason: String) = AnalyticsEvent(
    name = "isp_messaging_disconnect_event",
    extras = Bundle()
        .apply {
            putString("isp_reason", reason)
        }
)

fun newErrorSubscriptionEvent(error: String) = AnalyticsEvent(
    name = "isp_messaging_error_subscription_event",
    extras = Bundle()
        .apply {
            putString("isp_error", error)
        }
)
