package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage
import com.torleno.islearn.feature_messaging_api.CourseConversation
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The curator of each course, as its info screen gives it: the curator's comments are marked.
 */
@FeatureScope
class CourseCuratorStorage @Inject constructor() : ICourseCuratorStorage {
    private val mCurators = ConcurrentHashMap<Long, CourseConversation>()

    override fun setCurator(courseId: Long, curator: CourseConversation?) {
        if (curator == null) mCurators.remove(courseId) else mCurators[courseId] = curator
    }

    fun getCurator(courseId: Long): CourseConversation? = mCurators[courseId]
}
