package com.torleno.islearn.feature_news_and_banners_impl.domain

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import kotlinx.coroutines.flow.Flow

interface INewsRepository {
    /**
     * News items whose counters changed, as the portal gives them after the user read one.
     */
    val updatedNews: Flow<News>

    /**
     * Asks the portal for the news item again: its likes and comments as they are now.
     */
    suspend fun updateNews(id: NewsId)

    /**
     * Forgets the feed, when another user signs in.
     */
    fun clear()
}
