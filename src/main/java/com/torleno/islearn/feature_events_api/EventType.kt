package com.torleno.islearn.feature_events_api

/**
 * An event of the older events list: an offline meeting or a webinar.
 */
enum class EventType {
    MEETING,
    WEBINAR,
}
