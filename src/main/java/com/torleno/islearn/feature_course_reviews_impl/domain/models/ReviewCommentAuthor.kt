/*
 * Immutable author of a ReviewComment. Unlike ReviewAuthor, its login is required and it has no
 * combined name or deleted flag.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.models

import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId

data class ReviewCommentAuthor(
    val id: AuthorId,
    val firstName: String?,
    val lastName: String?,
    val login: String,
    val avatarUrl: String?,
    val isCurrentUser: Boolean
)
