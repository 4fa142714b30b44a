/*
 * Converts review drafts between the domain model and the storage entity, attaching course and
 * user ids on the way in.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft

fun ReviewDraft.toStorage(courseId: Long, userId: Long): DbReviewDraft {
    return DbReviewDraft(
        contentId = courseId,
        userId = userId,
        rating = rating,
        text = text
    )
}

fun DbReviewDraft.toViewState() =
    ReviewDraft(
        rating = rating,
        text = text,
    )

/**
 * Mutates and returns the receiver, copying only rating and text, so its ids stay unchanged.
 */
fun DbReviewDraft.rewriteAs(reviewDraft: DbReviewDraft): DbReviewDraft {
    this.rating = reviewDraft.rating
    this.text = reviewDraft.text
    return this
}
