package com.torleno.islearn.feature_events_api

/**
 * The portal's id of a meeting or webinar.
 */
@JvmInline
value class EventId(val value: String)
