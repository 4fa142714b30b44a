/*
 * Increments the stored count of completed courses without blocking the caller.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course

import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IncCompletedCourseCountUseCase @Inject constructor(
    private val preferenceStore: ICoursePreferencesStore,
    private val coroutineScope: CoroutineScope,
) : IIncCompletedCourseCountUseCase {
    override fun invoke() {
        // invoke returns before the increment finishes, so a read made right after it may still
        // see the old count.
        coroutineScope.launch {
            preferenceStore.incrementCompletedCourseCount()
        }
    }
}
