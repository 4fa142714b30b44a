/*
 * Turns parsed catalog JSON into domain course categories. Each category id is wrapped once and
 * passed to every course mapped from that category, so each Course carries the id of the category
 * that held it. Course fields are copied across, with the ids wrapped in their value types and the
 * type string resolved through ContentItemType.from.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.CategoriesJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.CourseJson
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseCategory
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.LegacyCourseId
import javax.inject.Inject

internal class JsonDataMapper @Inject constructor() {
    fun map(list: List<CategoriesJson>): List<CourseCategory> =
        list.map { categoryJson ->
            val categoryId = CategoryId(categoryJson.categoryId)
            val categoryName = categoryJson.categoryName
            // An empty courses list gives a category with no courses, and the category is still
            // kept in the result.
            val courses = categoryJson.courses.map { courseJson ->
                map(courseJson, categoryId)
            }
            CourseCategory(categoryId, categoryName, courses)
        }

    /**
     * The category id comes from the caller, because the course JSON is never read for it.
     */
    fun map(json: CourseJson, categoryId: CategoryId): Course = Course(
        id = CourseId(json.id),
        legacyCourseId = LegacyCourseId(json.legacyCourseId),
        title = json.title,
        type = ContentItemType.from(json.type),
        categoryId = categoryId,
        needConfirmation = json.needConfirmation
    )
}
