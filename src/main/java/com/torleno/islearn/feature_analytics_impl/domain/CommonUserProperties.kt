package com.torleno.islearn.feature_analytics_impl.domain

/**
 * What is sent about the user's device with every batch of events.
 */
data class CommonUserProperties(val os: String)
