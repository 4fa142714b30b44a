/*
 * Request body for the ratings call; Gson writes the id list under the key course_ids.
 */
package com.torleno.islearn.feature_review_impl.service.remote

import com.google.gson.annotations.SerializedName

class CoursesIds(
    @SerializedName("course_ids") val courseIds: List<Long>
)
