package com.torleno.islearn.feature_comments_api

/**
 * Mode in which the comments screen is opened.
 */
enum class CommentsOpenMode {

    /**
     * Shows the list of comments.
     */
    LIST,

    /**
     * Comment creating.
     */
    ADD
}
