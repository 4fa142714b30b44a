/*
 * Turns domain Points records into PointsItem rows for the list: id and course title are copied as
 * they are, while StringPreparer turns the count and date into display strings.
 */
package com.torleno.islearn.achievements.presentation.points

import com.torleno.islearn.achievements.domain.points.Points
import com.torleno.islearn.achievements.ui.points.PointsItem
import com.torleno.islearn.achievements.utils.StringPreparer
import javax.inject.Inject

class PointsMapper @Inject constructor(private val stringPreparer: StringPreparer) {
    fun map(points: List<Points>) = points.map { points ->
        PointsItem(
            id = points.id,
            title = points.courseTitle,
            points = stringPreparer.getPointsString(points.count),
            date = stringPreparer.dateToShortString(points.date)
        )
    }
}
