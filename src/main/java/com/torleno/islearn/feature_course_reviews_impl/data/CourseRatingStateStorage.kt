package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user may rate each course, as its reviews last said; a course whose reviews were not
 * read yet may be rated, and reading them settles it.
 */
@FeatureScope
class CourseRatingStateStorage @Inject constructor() : ICourseReviewRatingStateStorage {
    private val mStates = ConcurrentHashMap<Long, MutableStateFlow<CourseReviewState>>()

    override fun getRatingState(courseId: Long): Flow<CourseReviewState> = state(courseId)

    fun setRatingState(courseId: Long, state: CourseReviewState) {
        state(courseId).value = state
    }

    private fun state(courseId: Long) = mStates.getOrPut(courseId) { MutableStateFlow(CourseReviewState.Available) }
}
