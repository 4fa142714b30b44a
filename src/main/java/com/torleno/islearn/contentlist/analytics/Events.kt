/*
 * Builds the analytics event for the start-test empty-screen images under a fixed name.
 */
package com.torleno.islearn.contentlist.analytics

import com.torleno.islearn.core_analytics.AnalyticsEvent

fun newStartTestEmptyScreenImagesEvent() = AnalyticsEvent(
    name = "isp_start_test_empty_screen_images"
)
