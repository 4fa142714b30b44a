package com.torleno.islearn.feature_analytics_impl.data

/**
 * The body of analytics/send: the events, and the user's properties as a JSON string.
 */
data class EventRequestJson(val events: List<EventJson>, val userProperties: String)

data class EventJson(val type: String, val properties: String, val userProperties: String)

data class UserPropertiesJson(val os: String)
