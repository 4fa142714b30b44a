package com.torleno.islearn.achievements.domain

import com.torleno.islearn.achievements.domain.badges.Badge
import com.torleno.islearn.achievements.domain.certificates.Certificate
import com.torleno.islearn.achievements.domain.points.Points

/**
 * An employee's achievements as the portal gives them: the points history with its total, the
 * badges and the certificates.
 */
data class Achievements(
    val points: List<Points>,
    val totalPoints: Int,
    val badges: List<Badge>,
    val certificates: List<Certificate>,
)
