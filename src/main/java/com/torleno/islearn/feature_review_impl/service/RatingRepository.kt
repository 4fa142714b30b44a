/*
 * Fetches average course ratings from the network, caches them, and falls back to the cache when
 * the request fails. A successful response is written to storage first and then read back, so
 * callers receive what storage holds rather than the raw response. The failure path goes through
 * getFromDb, which tags cached data with the state derived from the API error.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.feature_review_impl.service.objectbox.IRatingStorage
import com.torleno.islearn.feature_review_impl.service.remote.ApiResult
import com.torleno.islearn.feature_review_impl.service.remote.IReviewsApi
import com.torleno.islearn.feature_review_impl.service.remote.toRepositoryState
import com.torleno.islearn.feature_review_impl.service.remote.toStorage
import com.torleno.islearn.feature_review_impl.service.remote.toViewState
import com.torleno.islearn.feature_reviews_api.domain.CoursesRating
import com.torleno.islearn.feature_reviews_api.service.IRatingRepository
import com.torleno.islearn.feature_reviews_api.service.RepositoryResult
import com.torleno.islearn.feature_reviews_api.service.RepositoryState

class RatingRepository(
    private val reviewsApi: IReviewsApi,
    private val storage: IRatingStorage
) : IRatingRepository {
    override fun getAverageRating(
        contentIds: List<Long>
    ): RepositoryResult<List<CoursesRating>> {
        val result = when (val response = reviewsApi.getAverageRating(contentIds)) {
            is ApiResult.Success -> {
                storage.saveAll(response.data.toStorage())
                // Reading back by contentIds means the result reflects whatever storage holds for
                // these ids after the save, not only what the response contained.
                val listDb = storage.getAll(contentIds)
                RepositoryResult.Success(listDb.toViewState())
            }

            is ApiResult.Error -> {
                getFromDb(
                    contentIds = contentIds,
                    repositoryState = response.apiError.toRepositoryState()
                )
            }
        }
        return result
    }

    private fun getFromDb(
        contentIds: List<Long>,
        repositoryState: RepositoryState
    ): RepositoryResult<List<CoursesRating>> {
        val listDb = storage.getAll(contentIds)
        return if (!listDb.isNullOrEmpty()) {
            RepositoryResult.SuccessFromDB(
                data = listDb.toViewState(),
                repositoryState = repositoryState
            )
        } else {
            // When the cache has nothing, the API-derived state is dropped and NoData is reported
            // instead.
            RepositoryResult.Error(
                repositoryState = RepositoryState.NoData,
            )
        }
    }
}
