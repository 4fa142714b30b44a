/*
 * Builds display strings for achievement screens from Android resources: a badge date filled into
 * a template, point and badge counts through plural resources, and rank labels. Point and badge
 * strings are joined for rank rows, and the date helper supplies the value for the badge date
 * template.
 */
package com.torleno.islearn.achievements.utils

import android.content.res.Resources
import com.torleno.islearn.achievements.R
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.DateFormatter
import java.util.Date
import kotlin.math.abs

class StringPreparer(private val resources: Resources) {

    fun getBadgeDateString(date: Date?): String {
        return resources.expandTemplateToString(R.string.badge_date) {
            replaceTo("date", dateToShortString(date))
        }
    }

    /**
     * Returns an empty string for a missing date or the epoch
     */
    fun dateToShortString(date: Date?): String {
        return if (date != null && date != Date(0)) {
            DateFormatter.formatMediumDate(date)
        } else {
            ""
        }
    }

    fun getPointsString(points: Int): String {
        // The sign only picks the resource, while both the plural quantity and the formatted
        // number use the magnitude, so -3 selects the negative resource with quantity 3.
        val pluralRes =
            if (points >= 0) CoreR.plurals.unsigned_points_item else CoreR.plurals.negative_points_item

        return resources.getQuantityString(pluralRes, abs(points), abs(points))
    }

    /**
     * Converts position to string representation
     *
     * @param position position to serialize
     * @return serialized position
     */
    fun getRankPosition(position: Int): String {
        return "$position."
    }

    fun getRankPointsString(pointsCount: Int, badgesCount: Int): String {
        // For 120 points and 4 badges this gives the two plural strings separated by " | ".
        return getPointsString(pointsCount) + " | " + getBadgesString(badgesCount)
    }


    private fun getBadgesString(badges: Int): String {
        return resources.getQuantityString(CoreR.plurals.badges_item, badges, badges)
    }

}
