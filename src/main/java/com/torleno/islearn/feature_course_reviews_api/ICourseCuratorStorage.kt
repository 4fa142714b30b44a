package com.torleno.islearn.feature_course_reviews_api

import com.torleno.islearn.feature_messaging_api.CourseConversation

/**
 * The curator that the reviews of a course offer to write to; null where it has none.
 */
interface ICourseCuratorStorage {
    fun setCurator(courseId: Long, curator: CourseConversation?)
}
