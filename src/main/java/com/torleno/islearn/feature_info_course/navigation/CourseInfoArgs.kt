/*
 * Serializable bundle of the five values a course-info screen is opened with.
 */
package com.torleno.islearn.feature_info_course.navigation

import java.io.Serializable

data class CourseInfoArgs(
    val contentId: Long,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val parentCourseId: Long,
    val withLaunch: Boolean,
) : Serializable
