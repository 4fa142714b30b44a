package com.torleno.islearn.feature_news_and_banners_impl.presentation

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import org.threeten.bp.ZonedDateTime

/**
 * First property [url] is link to news which was opened from
 * second property [type] is representation current page state
 * third property [isImagesEnabled] is flag which indicates whether images are enabled on the page or not
 * forth property [isAnimatedImagesEnabled] is flag which indicates whether animated images are enabled on the page or not
 */
internal data class NewsViewState private constructor(
    val url: String?,
    val type: Type,
    val isImagesEnabled: Boolean,
    val isAnimatedImagesEnabled: Boolean,
    val newsId: NewsId?,
    val expirationTime: ZonedDateTime?,
    val isNativeBackButtonEnabled: Boolean,
) {

    /**
     * What the news page is showing: the news itself or a link while loading, one of two failures,
     * or loaded content.
     */
    internal enum class Type {
        LOADING_NEWS,
        LOADING_LINK,
        NO_CONNECTION,
        SERVER_ERROR,
        CONTENT,
    }

    companion object {
        /**
         * Starting state: loading the news, with no url, id or expiration time and the native back
         * button off. Only the image flags come from the caller.
         */
        fun default(isImagesEnabled: Boolean, isAnimatedImagesEnabled: Boolean): NewsViewState {
            return NewsViewState(
                null,
                Type.LOADING_NEWS,
                isImagesEnabled,
                isAnimatedImagesEnabled,
                null,
                null,
                false,
            )
        }
    }
}
