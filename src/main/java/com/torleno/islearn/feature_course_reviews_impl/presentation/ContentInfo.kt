package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid

/**
 * The course whose reviews are shown, by the ids the reviews' and comments' APIs take.
 */
data class ContentInfo(
    val contentId: ContentId,
    val contentUid: ContentUid,
)
