package com.torleno.islearn.feature_supervisor_requests_impl.domain.courses

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import java.io.Serializable

/**
 * A catalog course a supervisor can request for learners.
 */
data class Course(
    val id: CourseId,
    val legacyCourseId: LegacyCourseId,
    val title: String,
    val type: ContentItemType,
    val categoryId: CategoryId,
    val needConfirmation: Boolean,
)

/** The course's uuid on the portal. */
data class CourseId(val value: String)

/** The course's numeric id, which the catalog and the content screens use. */
data class LegacyCourseId(val value: Long) : Serializable

data class CategoryId(val value: Long)

data class CourseCategory(
    val id: CategoryId,
    val name: String,
    val courses: List<Course>,
)
