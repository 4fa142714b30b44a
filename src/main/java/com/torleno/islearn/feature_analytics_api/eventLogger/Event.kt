package com.torleno.islearn.feature_analytics_api.eventLogger

/**
 * An event for the portal's analytics: its type, and its properties and the user's as JSON.
 */
data class Event(val type: String, val propertiesJson: String, val userPropertiesJson: String)
