/*
 * Request body naming the courses whose ratings are wanted, sent as the JSON list course_ids.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.rating

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class RatingRequest(
    @SerializedName("course_ids")
    val contentIds: List<ContentId>
)

private typealias ContentId = Int
