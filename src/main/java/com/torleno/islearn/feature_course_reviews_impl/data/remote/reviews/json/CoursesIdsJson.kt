/*
 * Gson body carrying a list of course ids under the course_ids key.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json

import com.google.gson.annotations.SerializedName

internal data class CoursesIdsJson(
    @SerializedName("course_ids") val courseIds: List<Long>,
)
