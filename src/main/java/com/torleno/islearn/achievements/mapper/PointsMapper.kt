/*
 * Maps each points entry to a UI item, prefixing the formatted count with a plus sign and
 * shortening the date through the string preparer.
 */
package com.torleno.islearn.achievements.mapper

import com.torleno.islearn.achievements.domain.Points
import com.torleno.islearn.achievements.ui.items.PointsItem
import com.torleno.islearn.achievements.utils.StringPreparer

internal class PointsMapper(private val stringPreparer: StringPreparer) {

    fun map(points: List<Points>): List<PointsItem> = points.map {
        PointsItem(id = it.id, title = it.courseTitle,
                points = "+${stringPreparer.getPointsString(it.count)}",
                date = stringPreparer.dateToShortString(it.date))
    }
}
