/*
 * Reads, saves and deletes the signed-in user's review drafts through ReviewDraftStorage, moving
 * each storage call onto the IO context. A draft is keyed by course and user id, and the user id
 * is read anew on each call.
 */
package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewDraftStorage
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewDraft
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Drafts of the signed-in user, kept on the device.
 */
class ReviewDraftRepository @Inject constructor(
    private val storage: ReviewDraftStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userProvider: IUserProvider,
) : IReviewDraftRepository {

    /**
     * Returns null when this user has no draft for the course. Only the rating and text reach the
     * domain draft.
     */
    override suspend fun get(contentId: ContentId): ReviewDraft? = withContext(coroutineContextProvider.io) {
        storage.get(contentId.value, userProvider.user.id)?.let { ReviewDraft(it.rating, it.text) }
    }

    /**
     * The storage overwrites this user's existing draft for the course rather than adding a second
     * one.
     */
    override suspend fun save(contentId: ContentId, draft: ReviewDraft) = withContext(coroutineContextProvider.io) {
        storage.save(DbReviewDraft(courseId = contentId.value, userId = userProvider.user.id, rating = draft.rating, text = draft.text))
    }

    /**
     * Does nothing when no draft exists for this course and user.
     */
    override suspend fun delete(contentId: ContentId) = withContext(coroutineContextProvider.io) {
        storage.delete(contentId.value, userProvider.user.id)
    }
}
