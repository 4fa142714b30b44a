package com.torleno.islearn.feature_news_and_banners_impl.presentation

/**
 * The news feed: what it shows, whether the portal has newer news than it holds, and where the
 * banners' carousel was left.
 */
data class NewsListState(
    val type: NewsListType,
    val hasNewNews: Boolean,
    val isLastPage: Boolean,
    val bannerPosition: Int,
) {
    companion object {
        fun default() = NewsListState(
            type = NewsListType.INIT,
            hasNewNews = false,
            isLastPage = false,
            bannerPosition = 0,
        )
    }
}
