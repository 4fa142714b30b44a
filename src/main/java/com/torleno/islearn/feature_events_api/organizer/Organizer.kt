/*
 * An event organizer: id, shown name and an optional avatar URL.
 */
package com.torleno.islearn.feature_events_api.organizer

data class Organizer(
    val id: OrganizerId,
    val name: String,
    val avatarUrl: String?,
)
