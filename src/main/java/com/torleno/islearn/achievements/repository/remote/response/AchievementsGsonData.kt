/*
 * Gson-mapped shape of the achievements list response. Every field is nullable, and a null
 * isGamificationEnabled makes AchievementsAPI keep the current gamification setting.
 */
package com.torleno.islearn.achievements.repository.remote.response

import com.torleno.islearn.achievements.repository.local.ParsedBadgeData
import com.torleno.islearn.achievements.repository.local.ParsedCertificateData
import com.torleno.islearn.achievements.repository.local.ParsedPointsData

data class AchievementsGsonData (
    val isGamificationEnabled: Boolean?,
    val userRank: Int?,
    val totalPoints: Int?,
    val certificates: ArrayList<ParsedCertificateData>?,
    val badges: ArrayList<ParsedBadgeData>?,
    val points: ArrayList<ParsedPointsData>?
)
