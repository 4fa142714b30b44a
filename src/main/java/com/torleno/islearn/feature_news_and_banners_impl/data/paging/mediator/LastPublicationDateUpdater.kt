/*
 * Keeps the stored newest publication date moving only forward, using the news of a freshly read
 * page.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Moves the date of the newest news the user has had on, as the feed's first page comes.
 */
class LastPublicationDateUpdater @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val settings: NewsListSettings,
) {

    /**
     * Runs on the IO context. Items without a date are ignored, and a list with no dates returns
     * without writing. The stored date changes only when it is absent or older. For example, a
     * stored time T and a newest time T plus one hour stores the later one, while T minus one hour
     * leaves T.
     */
    suspend fun update(news: List<News>) = withContext(coroutineContextProvider.io) {
        val newest = news.mapNotNull { it.publicationDate }.maxOrNull() ?: return@withContext
        val last = settings.lastPublicationDate.first()
        if (last == null || newest.isAfter(last)) settings.setLastPublicationDate(newest)
    }
}
