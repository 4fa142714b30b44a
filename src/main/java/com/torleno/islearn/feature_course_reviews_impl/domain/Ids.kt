package com.torleno.islearn.feature_course_reviews_impl.domain

/**
 * The ids of the reviews' API print as their value, which the gateways put into request paths.
 */
data class ContentId(val value: Long) {
    override fun toString() = value.toString()
}

/**
 * The course as the comments' API names it.
 */
data class ContentUid(val value: String) {
    override fun toString() = value
}

data class ReviewId(val value: String) {
    override fun toString() = value
}

data class CommentId(val value: String) {
    override fun toString() = value
}

/**
 * The uid of a review's or comment's author, which the public profile opens by.
 */
typealias AuthorId = String
