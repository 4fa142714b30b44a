/*
 * Immutable author attached to a Review. The name is always present, while avatarUrl, firstName,
 * lastName and login may be null.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.models

import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId

data class ReviewAuthor(
    val id: AuthorId,
    val name: String,
    val avatarUrl: String?,
    val isDeleted: Boolean,
    val isCurrentUser: Boolean,
    val firstName: String?,
    val lastName: String?,
    val login: String?
)
