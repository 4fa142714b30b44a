/*
 * Records a number of points earned in a course, with an optional date.
 */
package com.torleno.islearn.achievements.domain.points

import java.util.Date

data class Points(
    val id: Long,
    val date: Date?,
    val courseTitle: String,
    val count: Int
)
