/*
 * Contract for the remote review endpoints: post, list, edit and delete the reviews of a course,
 * and fetch average ratings for several courses at once. Each call is synchronous and returns an
 * ApiResult instead of throwing, so callers branch on Success or Error.
 */
package com.torleno.islearn.feature_review_impl.service.remote

import com.torleno.islearn.feature_review_impl.service.remote.response.ReviewDraftJson
import com.torleno.islearn.feature_review_impl.service.remote.response.delete.DeleteResponseJson
import com.torleno.islearn.feature_review_impl.service.remote.response.edit.ResponseEditJson
import com.torleno.islearn.feature_review_impl.service.remote.response.postreview.PostResponseReviewJson
import com.torleno.islearn.feature_review_impl.service.remote.response.rating.GetResponseRatingJson
import com.torleno.islearn.feature_review_impl.service.remote.response.reviews.GetResponseAllJson

interface IReviewsApi {
    fun send(draft: ReviewDraftJson, courseId: Long): ApiResult<PostResponseReviewJson>
    fun getAll(courseId: Long): ApiResult<GetResponseAllJson>
    fun getAverageRating(contentIds: List<Long>): ApiResult<GetResponseRatingJson>
    fun edit(courseId: Long, reviewId: String, draft: ReviewDraftJson): ApiResult<ResponseEditJson>
    fun delete(courseId: Long, reviewId: String): ApiResult<DeleteResponseJson>
}
