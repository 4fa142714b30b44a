/*
 * Groups the assignment info arguments into one Serializable value for the info fragment.
 */
package com.torleno.islearn.feature_assignment_impl.navigation

import java.io.Serializable

data class AssignmentInfoArg(
    val contentId: Long,
    val parentCourseId: Long?,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
): Serializable
