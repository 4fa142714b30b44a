package com.torleno.islearn.feature_news_and_banners_impl.data.paging

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId

/**
 * The pages of the news feed kept on the device. A change calls the listeners added, so that the
 * feed reads the pages again.
 */
interface INewsStorage {
    fun getPage(page: Int): List<News>

    fun hasPage(page: Int): Boolean

    fun getNews(id: NewsId): News?

    /**
     * Replaces the page and those after it.
     */
    fun savePage(page: Int, news: List<News>)

    fun update(news: News)

    fun clear()

    fun addOnChangeListener(listener: () -> Unit)

    fun removeOnChangeListener(listener: () -> Unit)
}
