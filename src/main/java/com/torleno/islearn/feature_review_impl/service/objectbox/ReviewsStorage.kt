/*
 * Caches review info per content id and a flat box of review rows in ObjectBox. save swaps the
 * info row for one content id inside a transaction, then reads it back. saveAll replaces the
 * review rows. Both methods empty the whole review box first.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo_
import io.objectbox.BoxStore

internal class ReviewsStorage(
    private val boxStore: BoxStore
) : IReviewsStorage {

    private val mReviewsStore = boxStore.boxFor(DbReview::class.java)
    private val mReviewsInfoStore = boxStore.boxFor(DbReviewInfo::class.java)

    override fun save(reviewsInfo: DbReviewInfo): DbReviewInfo? {
        boxStore.runInTx {
            // removeAll clears every DbReview, not only the rows for this content id, so reviews
            // stored for other content are dropped as well.
            clearReviews()
            clearReviewsInfo(reviewsInfo.contentId)
            mReviewsInfoStore.put(reviewsInfo)
        }
            // The read runs after the transaction has committed, so the caller gets the row as it
            // now stands in the store.
            return get(reviewsInfo.contentId)
    }

    override fun saveAll(contentId: Long, reviews: List<DbReview>) = boxStore.runInTx {
        clearReviews()
        for (review in reviews) {
            mReviewsStore.put(review)
        }
    }

    override fun get(contentId: Long): DbReviewInfo? =
        mReviewsInfoStore.query()
            .equal(DbReviewInfo_.contentId, contentId)
            .build()
            .findFirst()

    private fun clearReviewsInfo(contentId: Long) {
        // Only the first info row for the content id is removed before the new one is put.
        mReviewsInfoStore.query()
            .equal(DbReviewInfo_.contentId, contentId)
            .build()
            .findFirst()
            ?.let(mReviewsInfoStore::remove)
    }

    private fun clearReviews() {
        mReviewsStore.removeAll()
    }
}
