/*
 * Gson models for the catalog response. The list under items becomes categories, each with an id,
 * a name and its own items list of courses.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The catalog (catalog/0): its categories with their courses.
 */
data class CourseListJson(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("items")
    val categories: List<CategoriesJson>,
)

data class CategoriesJson(
    @SerializedName("categoryId")
    val categoryId: Long,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("items")
    val courses: List<CourseJson>,
)
