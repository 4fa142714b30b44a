/*
 * Models what a complaint points at as a Serializable sealed hierarchy: data belonging to a user,
 * a piece of content keyed by contentId, or the public profile as a whole.
 */
package com.torleno.islearn.feature_terms_of_use_api.domain

import java.io.Serializable

/**
 * The source that caused the complaint.
 */
sealed interface ComplaintSource : Serializable {
    /**
     * Declared without sealed, so a when over UserData needs an else branch; both shown cases
     * identify the user by userUid.
     */
    interface UserData : ComplaintSource {
        val userUid: String

        data class Avatar(override val userUid: String) : UserData
        data class AboutInfoField(override val userUid: String) : UserData
    }

    sealed interface Content : ComplaintSource {
        val contentId: String

        /**
         * Besides its own contentId, a comment also records the newsItemId it belongs to.
         */
        data class Comment(override val contentId: String, val newsItemId: String) : Content
        data class Question(override val contentId: String) : Content
        data class Answer(override val contentId: String) : Content
        data class ReviewComment(
            override val contentId: String,
            val reviewId: String,
            val courseId: String
        ) : Content
        data class Review(override val contentId: String) : Content
    }

    data object PublicProfile : ComplaintSource
}
