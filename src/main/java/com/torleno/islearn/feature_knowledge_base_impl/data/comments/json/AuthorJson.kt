/*
 * Gson model of a comment author. Items in the comment and reply lists point to an author through
 * the same author_id key. The names and the avatar are nullable.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments.json

import com.google.gson.annotations.SerializedName

class AuthorJson(
    @SerializedName("author_id")
    val authorId: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("login")
    val login: String,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
)
