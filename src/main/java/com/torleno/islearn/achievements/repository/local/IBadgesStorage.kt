/*
 * Contract for storing a list of parsed badge data and clearing it.
 */
package com.torleno.islearn.achievements.repository.local

interface IBadgesStorage {
    fun updateBadges(badges: List<ParsedBadgeData>)

    fun clear()
}
