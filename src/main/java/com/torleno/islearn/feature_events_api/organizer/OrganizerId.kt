package com.torleno.islearn.feature_events_api.organizer

/**
 * The organizer's user id on the portal, the one their direct chat is opened with.
 */
@JvmInline
value class OrganizerId(val value: String)
