/*
 * Fetches average review ratings for the learning-path items of a content list, keyed by item id.
 * It returns an empty map unless the list is the catalog and the user has course reviews enabled.
 * It skips the repository when no learning paths remain.
 */
package com.torleno.islearn.content_list_impl.domain

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository
import javax.inject.Inject

class GetCoursesAverageRatingUseCase @Inject constructor(
    private val userRepository: IUserProvider,
    private val ratingRepository: IRatingRepository,
) {
    suspend operator fun invoke(
        contentListItems: List<BaseContentItem>,
        categoryType: CategoryType,
    ): Map<Long, Float> {
        if (!(categoryType == CategoryType.CATALOG && userRepository.user.features.isCourseReviewEnabled))
            return emptyMap()

        // Other items get no rating: with two learning paths and one other item, two ids are sent.
        val courseIds = contentListItems
            .filter { it.isLearningPath() }
            .map { it.id }

        if (courseIds.isEmpty()) return emptyMap()
        val ratingList = ratingRepository.getAverageRating(coursesIds = courseIds)
        return ratingList.asRatingMap()
    }

    /**
     * If the repository returns one course id twice, associate keeps the later rating.
     */
    private fun List<IRatingRepository.CoursesRating>.asRatingMap() = associate {
        it.coursesId to it.averageRating
    }
}
