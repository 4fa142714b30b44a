/*
 * Gson models for a course's review list: the top-level response holds ReviewJson entries, and
 * each entry nests one ReviewUserJson. SerializedName ties every snake_case JSON key to its
 * camelCase property. Gson sets these fields by reflection without calling the constructor. A key
 * missing from the JSON therefore leaves a non-null property null, or zero or false for Int, Float
 * and Boolean.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.reviews

import com.google.gson.annotations.SerializedName

/**
 * A course's reviews with its rating settings and what the signed-in user may do.
 */
data class ReviewsListResponseJson(
    @SerializedName("reviews") val reviews: List<ReviewJson>,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("can_add_review") val canAddReview: Boolean,
    @SerializedName("can_add_comments") val canAddComments: Boolean,
    @SerializedName("max_review_length") val maxReviewLength: Int,
    @SerializedName("max_rating") val maxRating: Int,
    @SerializedName("min_rating") val minRating: Int,
    @SerializedName("is_course_reviews_enabled") val isCourseReviewsEnabled: Boolean,
)

/**
 * One review. text and commentId may be null, while id and date are kept as strings exactly as
 * received.
 */
data class ReviewJson(
    @SerializedName("id") val id: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("date") val date: String,
    @SerializedName("deletable") val deletable: Boolean,
    @SerializedName("editable") val editable: Boolean,
    @SerializedName("is_edited") val isEdited: Boolean,
    @SerializedName("comments_count") val commentsCount: Int,
    @SerializedName("comment_id") val commentId: String?,
    @SerializedName("user") val user: ReviewUserJson,
)

/**
 * The user attached to a review, keyed by an Int id with a separate nullable string uid. Besides
 * id, only name and isDeleted are non-null.
 */
data class ReviewUserJson(
    @SerializedName("id") val id: Int,
    @SerializedName("uid") val uid: String?,
    @SerializedName("name") val name: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("is_deleted") val isDeleted: Boolean,
)
