/*
 * Describes an earned badge; its date, description and icon URL may be null.
 */
package com.torleno.islearn.achievements.domain.badges

import java.util.Date

data class Badge(
    val id: Long,
    val date: Date?,
    val title: String,
    val description: String?,
    val iconUrl: String?
)
