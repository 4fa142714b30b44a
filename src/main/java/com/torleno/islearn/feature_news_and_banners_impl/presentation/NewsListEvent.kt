package com.torleno.islearn.feature_news_and_banners_impl.presentation

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News

sealed interface NewsListEvent {
    /**
     * The feed is read anew from the portal, from its top.
     */
    object Refresh : NewsListEvent

    /**
     * The news item the user came back from, with its counters now.
     */
    data class UpdateNewsItem(val news: News) : NewsListEvent
}
