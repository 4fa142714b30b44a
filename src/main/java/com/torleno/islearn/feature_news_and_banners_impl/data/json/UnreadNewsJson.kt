/*
 * Gson model whose exists key tells whether unread news is present.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.json

import com.google.gson.annotations.SerializedName

internal data class UnreadNewsJson(
    @SerializedName("exists")
    val hasUnread: Boolean = false
)
