package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import javax.inject.Inject

/**
 * After an item's completion, marks that a course was just completed, so that the app's rating
 * request may follow.
 */
class CheckReviewAppOnCompletionUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val setIsAfterCompletedCourseUseCase: ISetIsAfterCompletedCourseUseCase,
) {
    /**
     * Nothing is marked for an item that is not stored or not completed.
     */
    operator fun invoke(contentId: Long, courseId: Long?) {
        val status = contentRepository.getContentItem(contentId, courseId)?.progress?.status ?: return
        if (status in ContentStatusGroups.COMPLETED_CONTENT) {
            setIsAfterCompletedCourseUseCase()
        }
    }
}
