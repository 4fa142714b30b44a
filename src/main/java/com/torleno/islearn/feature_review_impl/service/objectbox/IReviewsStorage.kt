/*
 * Contract for cached course reviews: save stores review info and returns the copy read back,
 * saveAll stores review rows, and get reads info by content id.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo

interface IReviewsStorage {
    fun save(reviewsInfo: DbReviewInfo): DbReviewInfo?
    fun saveAll(contentId: Long, reviews: List<DbReview>)
    fun get(contentId: Long): DbReviewInfo?
}
