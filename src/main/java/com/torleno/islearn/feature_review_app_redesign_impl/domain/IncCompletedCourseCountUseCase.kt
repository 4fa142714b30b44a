/*
 * Increments the stored completed course count on a GlobalScope coroutine, so invoke returns at
 * once without waiting for the preference write or seeing whether it failed.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.IReviewAppPreferenceStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IncCompletedCourseCountUseCase(
    private val preferenceStore: IReviewAppPreferenceStore
) : IIncCompletedCourseCountUseCase {

    override fun invoke() {
        GlobalScope.launch {
            preferenceStore.incrementCompletedCourseCount()
        }
    }
}
