package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import javax.inject.Inject

/**
 * Reads the feed from the portal into the device's pages: anew when the feed opens or is
 * refreshed, the next page as the user scrolls to the end of the stored ones.
 */
@OptIn(ExperimentalPagingApi::class)
class NewsAndBannersRemoteMediator @Inject constructor(
    private val newsGateway: NewsGateway,
    @Suppress("unused") private val bannersGateway: NewsGateway,
    private val settings: NewsListSettings,
    private val resultHandler: MediatorResultHandler,
) : RemoteMediator<Int, Item>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Item>): MediatorResult = when (loadType) {
        LoadType.REFRESH -> resultHandler.handleRefresh()
        LoadType.PREPEND -> MediatorResult.Success(endOfPaginationReached = true)
        LoadType.APPEND -> {
            val page = settings.getLastLoadedPage() + 1
            resultHandler.handleAppend(page, newsGateway.getNewsPage(page, settings.pageSize))
        }
    }
}
