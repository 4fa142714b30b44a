/*
 * One points entry: a course title, its date as a string and a Long amount.
 */
package com.torleno.islearn.achievements.repository.local

data class ParsedPointsData(
    val date: String,
    val courseTitle: String,
    val points: Long
)
