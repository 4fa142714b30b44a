package com.torleno.islearn.feature_comments_api.domain.model

/**
 * Model of the person who created a comment.
 */
data class Author(

    /**
     * Id of the author.
     * @see [AuthorId]
     */
    val id: AuthorId,

    /**
     * First name.
     */
    val firstName: String?,

    /**
     * Last name.
     */
    val lastName: String?,

    /**
     * Login name.
     */
    val login: String,

    /**
     * Url to user avatar or null.
     */
    val avatarUrl: String?
)
