package com.torleno.islearn.feature_news_and_banners_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * A page of the news, newest first, with the version of the whole list: another version means the
 * pages read before are no longer in order.
 */
data class NewsListJson(
    @SerializedName("news")
    val news: List<NewsJson>,
    @SerializedName("list_version")
    val listVersion: String,
)

data class NewsJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("publication_date")
    val publicationDate: String?,
    @SerializedName("reactions_count")
    val reactionsCount: Int?,
    @SerializedName("comments_count")
    val commentsCount: Int?,
)

data class BannerListJson(
    @SerializedName("banners")
    val banners: List<BannerJson>,
)

/**
 * A news page's address, which works until [expirationDate] where the portal gives one.
 */
data class NewsUrlJson(
    @SerializedName("url")
    val url: String,
    @SerializedName("expiration_date")
    val expirationDate: String?,
)
