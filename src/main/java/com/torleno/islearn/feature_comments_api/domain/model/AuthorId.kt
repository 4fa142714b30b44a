/*
 * Typed wrapper for an author's string id, compared by value.
 */
package com.torleno.islearn.feature_comments_api.domain.model

data class AuthorId(val id: String)
