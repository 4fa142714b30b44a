/*
 * Holds a user's rank, points total and lists of certificates, badges and points entries; any of
 * them may be null.
 */
package com.torleno.islearn.achievements.repository.local

import java.util.ArrayList

data class ParsedAchievementsData(
    val userRank: Int?,
    val totalPoints: Int?,
    val certificates: ArrayList<ParsedCertificateData>?,
    val badges: ArrayList<ParsedBadgeData>?,
    val points: ArrayList<ParsedPointsData>?
)
