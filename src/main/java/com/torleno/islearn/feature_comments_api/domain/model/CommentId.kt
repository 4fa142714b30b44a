/*
 * Typed wrapper for a comment's string id, compared by value.
 */
package com.torleno.islearn.feature_comments_api.domain.model

data class CommentId(val id: String)
