package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator.MediatorResult
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsListJson
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage
import javax.inject.Inject

/**
 * Stores what the portal gave for the feed, and tells the pager how it went.
 */
@OptIn(ExperimentalPagingApi::class)
class MediatorResultHandler @Inject constructor(
    @Suppress("unused") private val bannerStorage: BannerStorage,
    private val newsStorage: NewsStorage,
    private val dateMapper: NewsDateMapper,
    @Suppress("unused") private val lastPublicationDateUpdater: LastPublicationDateUpdater,
    private val versionUpdater: NewsListVersionUpdater,
    private val fullDataRefresher: FullDataRefresher,
    private val settings: NewsListSettings,
) {

    suspend fun handleRefresh(): MediatorResult = when (val result = fullDataRefresher.refresh()) {
        is ApiResult.Success -> MediatorResult.Success(endOfPaginationReached = result.data)
        is ApiResult.Error -> MediatorResult.Error(NewsLoadException(result.errorType))
    }

    /**
     * A page of another version of the list than the device's pages, or one that no longer follows a
     * page the device holds (the feed was forgotten while the page was read): the feed is read anew.
     */
    internal suspend fun handleAppend(page: Int, result: ApiResult<NewsListJson>): MediatorResult = when (result) {
        is ApiResult.Error -> MediatorResult.Error(NewsLoadException(result.errorType))
        is ApiResult.Success -> if (versionUpdater.isChanged(result.data.listVersion) || !newsStorage.hasPage(page - 1)) {
            handleRefresh()
        } else {
            newsStorage.savePage(page, result.data.news.map(dateMapper::toNews))
            settings.setLastLoadedPage(page)
            MediatorResult.Success(endOfPaginationReached = result.data.news.size < settings.pageSize)
        }
    }
}

/**
 * The feed could not be read: [errorType] says why.
 */
class NewsLoadException(val errorType: ApiResult.ErrorType) : Exception()
