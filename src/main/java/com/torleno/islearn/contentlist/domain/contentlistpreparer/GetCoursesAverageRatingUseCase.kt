/*
 * Returns average ratings keyed by item id, for learning-path items in the catalog only. The
 * result is an empty map when the category is not CATALOG, when the review feature is disabled,
 * when there are no learning paths, or when the repository reports an error.
 */
package com.torleno.islearn.contentlist.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_reviews_api.domain.CoursesRating
import com.torleno.islearn.feature_reviews_api.service.IRatingRepository
import com.torleno.islearn.feature_reviews_api.service.RepositoryResult

class GetCoursesAverageRatingUseCase(
    private val accountRepository: IAccountRepository,
    private val ratingRepository: IRatingRepository
) {

    operator fun invoke(
        contentListItems: List<BaseContentItem>,
        categoryType: CategoryType
    ): Map<Long, Float> {
        // associate keeps the last rating for a repeated coursesId.
        fun List<CoursesRating>.asRatingMap() = associate { it.coursesId to it.averageRating }

        return if (categoryType != CategoryType.CATALOG ||
            !accountRepository.features.reviewFeatureConfig.enabled) {
            mapOf()
        } else {
            // Only learning-path ids are sent, so other items never get a rating entry.
            val ids = contentListItems.filter {
                it.isLearningPath
            }.map { it.id }
            // A non-empty id list triggers one repository call. Fresh and database-cached results
            // are treated the same way.
            if (ids.isEmpty()) {
                return mapOf()
            } else when (val coursesRatings =
                ratingRepository.getAverageRating(ids)) {
                is RepositoryResult.Success -> coursesRatings.data.asRatingMap()
                is RepositoryResult.SuccessFromDB -> coursesRatings.data.asRatingMap()
                is RepositoryResult.Error -> mapOf()
            }
        }
    }
}
