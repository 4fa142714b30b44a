/*
 * Gson model of two flags that say whether reactions and comments are enabled.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.json

import com.google.gson.annotations.SerializedName

data class NewsCommentsInfoJsonResponse(

    @SerializedName("is_reactions_enabled")
    val isReactionsEnabled: Boolean,

    @SerializedName("is_comments_enabled")
    val isCommentsEnabled: Boolean,
)
