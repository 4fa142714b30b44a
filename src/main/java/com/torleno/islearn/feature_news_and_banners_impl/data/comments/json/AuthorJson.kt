/*
 * Gson shape of a comment author from the portal. First name, last name and avatar may be null; id
 * and login are declared non-null.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

internal data class AuthorJson(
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
