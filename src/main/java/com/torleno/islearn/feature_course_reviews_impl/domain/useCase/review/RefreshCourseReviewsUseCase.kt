/*
 * Fetches a course's reviews, writes them to the reviews storage and then records the course's
 * rating state from the same response. The storage is written before the rating state. If the
 * request fails, neither is touched and only the error type is passed back.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage
import com.torleno.islearn.feature_course_reviews_impl.data.toStorage
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage
import javax.inject.Inject

/**
 * Reads a course's reviews from the portal into the storage, whose flow the screen shows, and
 * settles whether the user may rate the course.
 */
class RefreshCourseReviewsUseCase @Inject constructor(
    private val gateway: IReviewsGateway,
    private val storage: IReviewsStorage,
    private val userProvider: IUserProvider,
    private val ratingStateStorage: CourseRatingStateStorage,
) {
    suspend operator fun invoke(contentId: ContentId): ApiResult<Unit> =
        when (val result = gateway.getCourseReviews(contentId)) {
            is ApiResult.Success -> {
                val json = result.data
                // toStorage receives the course id as a raw Long.
                storage.save(json.toStorage(contentId.value))
                // The first review whose author id equals the signed-in user's id supplies
                // myRating. If no review matches, myRating stays null.
                val myRating = json.reviews.find { it.user.id.toLong() == userProvider.user.id }?.rating
                ratingStateStorage.setRatingState(
                    contentId.value,
                    when {
                        !json.isCourseReviewsEnabled -> CourseReviewState.Disabled
                        myRating != null -> CourseReviewState.AlreadyRated(myRating)
                        json.canAddReview -> CourseReviewState.Available
                        else -> CourseReviewState.Disabled
                    }
                )
                ApiResult.Success(Unit)
            }
            is ApiResult.Error -> ApiResult.Error(result.errorType)
        }
}
