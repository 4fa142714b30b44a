/*
 * Stores course reviews and per-content review info in ObjectBox, and runs every suspend operation
 * on the IO context. Review info is looked up by contentId. getAll turns a live query subscription
 * into a ReviewList flow for the user that userProvider reports. save and saveAll each run in one
 * transaction and first remove every stored review. save also replaces any info already stored for
 * the same contentId.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@FeatureScope
class ReviewsStorage @Inject constructor(
    boxStore: BoxStore,
    internal val userProvider: IUserProvider,
    private val coroutineContextProvider: CoroutineContextProvider
) : IReviewsStorage {

    /**
     * Reviews are kept without any content key, so clearing them always wipes all of them.
     */
    private val mReviewsStore: Box<DbReview> = boxStore.boxFor(DbReview::class.java)
    private val mReviewsInfoStore: Box<DbReviewInfo> = boxStore.boxFor(DbReviewInfo::class.java)

    private val boxStore: BoxStore = boxStore

    /**
     * Checks only the reviews box; stored review info does not count.
     */
    override fun isEmpty(): Boolean = mReviewsStore.isEmpty

    /**
     * The subscription emits the current matches and then emits again after each change to
     * DbReviewInfo. ReviewListFlow maps each of those emissions to a ReviewList.
     */
    override suspend fun getAll(contentId: Long): Flow<ReviewList> {
        return withContext(coroutineContextProvider.io) {
            ReviewListFlow(
                mReviewsInfoStore
                    .query()
                    .equal(DbReviewInfo_.contentId, contentId)
                    .build()
                    .subscribe()
                    .toFlow(),
                this@ReviewsStorage
            )
        }
    }

    /**
     * Removing the old info for this contentId before the put means that, through this path, a
     * content has at most one stored info. The transaction applies the removals and the put
     * together.
     */
    override suspend fun save(reviewsInfo: DbReviewInfo) {
        return withContext(coroutineContextProvider.io)  {
            boxStore.runInTx {
                clearReviews()
                clearReviewsInfo(reviewsInfo.contentId)
                mReviewsInfoStore.put(reviewsInfo)
            }
        }
    }

    /**
     * All existing reviews are replaced, not merged, whatever content they belonged to.
     */
    override suspend fun saveAll(reviews: List<DbReview>) {
        return withContext(coroutineContextProvider.io)  {
            boxStore.runInTx {
                clearReviews()
                reviews.forEach { mReviewsStore.put(it) }
            }
        }
    }

    /**
     * Returns null when no info exists for the content; with several matches, only the first is
     * returned.
     */
    override suspend fun get(contentId: Long): DbReviewInfo? {
        return withContext(coroutineContextProvider.io) {
            mReviewsInfoStore.query()
                .equal(DbReviewInfo_.contentId, contentId)
                .build()
                .findFirst()
        }
    }

    /**
     * Empties both boxes in a single transaction.
     */
    override suspend fun clear() {
        return withContext(coroutineContextProvider.io) {
            boxStore.runInTx {
                mReviewsStore.removeAll()
                mReviewsInfoStore.removeAll()
            }
        }
    }

    /**
     * Removes at most one match, the first found. It must be called inside save's transaction.
     */
    private fun clearReviewsInfo(contentId: Long) {
        val reviewInfo = mReviewsInfoStore.query()
            .equal(DbReviewInfo_.contentId, contentId)
            .build()
            .findFirst()

        if (reviewInfo != null) {
            mReviewsInfoStore.remove(reviewInfo)
        }
    }

    private fun clearReviews() {
        mReviewsStore.removeAll()
    }
}
