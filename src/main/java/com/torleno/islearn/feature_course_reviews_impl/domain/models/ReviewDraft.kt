/*
 * A review the user is still writing, holding its star rating and its text, which the draft
 * repository saves per course.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.models

data class ReviewDraft(val rating: Int, val text: String)
