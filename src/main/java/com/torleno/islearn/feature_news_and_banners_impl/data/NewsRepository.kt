/*
 * Tracks whether the portal reports unread news, and refreshes single news items into local
 * storage. A flag flow tells whether unread news exist, and a shared flow passes on each item that
 * updateNews fetched again. The constructor starts watching the last publication date in the given
 * scope, and every change after the first value triggers checkUnreadNews. clear empties both
 * storages and the settings.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.FullDataRefresher
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsListVersionUpdater
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage
import com.torleno.islearn.feature_news_and_banners_impl.domain.INewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The feed kept on the device, and the portal's unread news: once the feed brings newer news the
 * portal is asked again.
 */
@FeatureScope
class NewsRepository @Inject constructor(
    private val newsStorage: NewsStorage,
    private val bannerStorage: BannerStorage,
    private val newsGateway: NewsGateway,
    private val settings: NewsListSettings,
    private val unreadNewsGateway: NewsGateway,
    private val dateMapper: NewsDateMapper,
    private val coroutineScope: CoroutineScope,
    @Suppress("unused") private val fullDataRefresher: FullDataRefresher,
    @Suppress("unused") private val versionUpdater: NewsListVersionUpdater,
) : INewsRepository, IUnreadNewsRepository {

    private val mHasUnreadNews = MutableStateFlow(false)
    override val hasUnreadNews: StateFlow<Boolean> = mHasUnreadNews.asStateFlow()

    /**
     * Has no replay, so an item emitted while no one collects is lost. The one-slot buffer lets
     * emit return without waiting for slow collectors while it has room.
     */
    private val mUpdatedNews = MutableSharedFlow<News>(extraBufferCapacity = 1)
    override val updatedNews: Flow<News> = mUpdatedNews.asSharedFlow()

    init {
        // drop(1) skips the first value the flow gives when collection starts, so only later dates
        // trigger a new check.
        settings.lastPublicationDate.drop(1).onEach { checkUnreadNews() }.launchIn(coroutineScope)
    }

    override suspend fun checkUnreadNews() {
        val date = settings.lastPublicationDate.first()
        // If the date changes while this call waits, the answer is dropped below, and the change
        // itself starts a new check through init. A failed call keeps the last flag.
        val result = unreadNewsGateway.hasUnreadNews(date)
        // An answer for a date no longer stored (asked before the feed brought newer news) is stale.
        if (result is ApiResult.Success && date == settings.lastPublicationDate.first()) mHasUnreadNews.value = result.data
    }

    override suspend fun updateNews(id: NewsId) {
        val result = newsGateway.getNews(id)
        if (result is ApiResult.Success) {
            val news = dateMapper.toNews(result.data)
            // The item is stored before it is emitted, so a collector that reads storage sees the
            // new item. On failure nothing is stored or emitted.
            newsStorage.update(news)
            mUpdatedNews.emit(news)
        }
    }

    override fun clear() {
        newsStorage.clear()
        bannerStorage.clear()
        mHasUnreadNews.value = false
        // The storages and the flag are reset at once, but the settings are cleared in the scope
        // after clear returns.
        coroutineScope.launch { settings.clear() }
    }
}
