package com.torleno.islearn.achievements.data

import com.torleno.islearn.achievements.domain.Achievements
import com.torleno.islearn.achievements.domain.badges.Badge
import com.torleno.islearn.achievements.domain.certificates.Certificate
import com.torleno.islearn.achievements.domain.points.Points
import com.torleno.islearn.coreutils.time.DateUtils

/**
 * achievements/list: the points history with its total, the badges and the certificates (dates in
 * the server's format). A missing list reads as empty, a missing total as 0.
 */
data class AchievementsJson(
    val totalPoints: Int?,
    val points: List<PointsJson>?,
    val badges: List<BadgeJson>?,
    val certificates: List<CertificateJson>?,
) {
    data class PointsJson(val date: String?, val courseTitle: String, val points: Long)

    data class BadgeJson(val id: Long, val iconUrl: String?, val title: String, val description: String?, val date: String?)

    /**
     * The secure address, when given, is the one the file is downloaded from.
     */
    data class CertificateJson(
        val id: Long,
        val completionDate: String?,
        val dueDate: String?,
        val courseTitle: String,
        val certificateUrl: String,
        val secureCertificateUrl: String?,
    )

    fun asAchievements() = Achievements(
        points = points.orEmpty().map { Points(0, DateUtils.iso8601toDate(it.date), it.courseTitle, it.points.toInt()) },
        totalPoints = totalPoints ?: 0,
        badges = badges.orEmpty().map { Badge(it.id, DateUtils.iso8601toDate(it.date), it.title, it.description, it.iconUrl) },
        certificates = certificates.orEmpty().map {
            Certificate(
                id = it.id,
                completionDate = DateUtils.iso8601toDate(it.completionDate),
                dueDate = DateUtils.iso8601toDate(it.dueDate),
                contentTitle = it.courseTitle,
                url = it.secureCertificateUrl ?: it.certificateUrl,
            )
        },
    )
}
