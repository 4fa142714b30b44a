/*
 * Converts rating data between its shapes: server JSON becomes DbRating rows for storage, and
 * DbRating rows become CoursesRating domain objects. ApiError values map one-to-one onto
 * RepositoryState.
 */
package com.torleno.islearn.feature_review_impl.service.remote

import com.torleno.islearn.coreobjectbox.db.reviews.DbRating
import com.torleno.islearn.feature_review_impl.service.remote.response.rating.CoursesRatingJson
import com.torleno.islearn.feature_review_impl.service.remote.response.rating.GetResponseRatingJson
import com.torleno.islearn.feature_reviews_api.domain.CoursesRating
import com.torleno.islearn.feature_reviews_api.service.RepositoryState

fun List<DbRating>.toViewState() = map { it.toViewState() }

private fun DbRating.toViewState(): CoursesRating = CoursesRating(
    courseId,
    averageRating,
    reviewsCount
)

fun GetResponseRatingJson.toStorage() = coursesRating.map { it.toStorage() }

/**
 * The JSON field coursesId feeds DbRating.courseId; averageRating and reviewsCount carry across as
 * they are.
 */
private fun CoursesRatingJson.toStorage(): DbRating = DbRating(
    courseId = coursesId,
    averageRating = averageRating,
    reviewsCount = reviewsCount
)

/**
 * The when expression must cover every ApiError subtype, so adding one fails compilation until it
 * is mapped here.
 */
fun ApiError.toRepositoryState() = when (this) {
    ApiError.Unknown -> RepositoryState.Unknown
    ApiError.ServerError -> RepositoryState.ServerError
    ApiError.NoConnection -> RepositoryState.NoConnection
    is ApiError.ExceptionOccurred -> RepositoryState.ExceptionOccurred(ex)
}
