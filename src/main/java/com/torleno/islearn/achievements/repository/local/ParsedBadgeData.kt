/*
 * Badge record in which only description may be null; date is a plain string.
 */
package com.torleno.islearn.achievements.repository.local

data class ParsedBadgeData(
    val id: Long,
    val iconUrl: String,
    val title: String,
    val description: String?,
    val date: String
)
