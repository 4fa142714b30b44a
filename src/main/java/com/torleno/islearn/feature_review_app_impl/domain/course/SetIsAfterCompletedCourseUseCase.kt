/*
 * Sets the course store's after-completed-course flag to true; CanShowAfterCourseUseCase clears
 * the flag when it checks.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course

import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import javax.inject.Inject

class SetIsAfterCompletedCourseUseCase @Inject constructor(
    private val store: ICoursePreferencesStore
) : ISetIsAfterCompletedCourseUseCase {

    override fun invoke() = store.setIsAfterCompletedCourse(true)
}
