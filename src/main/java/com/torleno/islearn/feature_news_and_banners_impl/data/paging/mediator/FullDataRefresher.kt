/*
 * Reloads the feed from the start. It requests the banners and then the first page. Only when both
 * succeed does it replace the stored banners and pages, reset the last loaded page and pass the
 * new list version and dates to the updaters. The Boolean result tells the pager whether the first
 * page was already the end.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage
import javax.inject.Inject

/**
 * Reads the feed anew: the banners and the first page replace all the device had.
 */
class FullDataRefresher @Inject constructor(
    private val gateway: NewsGateway,
    private val bannerStorage: BannerStorage,
    private val newsStorage: NewsStorage,
    private val dateMapper: NewsDateMapper,
    private val settings: NewsListSettings,
    private val versionUpdater: NewsListVersionUpdater,
    private val lastPublicationDateUpdater: LastPublicationDateUpdater,
) {

    /**
     * Gives whether the first page was the last one.
     */
    suspend fun refresh(): ApiResult<Boolean> {
        // The two requests run one after the other. Both are made before either result is checked,
        // so a banner error still leaves a page request done.
        val banners = gateway.getBanners()
        val page = gateway.getNewsPage(FIRST_PAGE, settings.pageSize)
        // A banner error is reported before a page error. On either error nothing is stored, so
        // the device keeps the feed it had.
        if (banners is ApiResult.Error) return ApiResult.Error(banners.errorType)
        if (page !is ApiResult.Success) return ApiResult.Error((page as ApiResult.Error).errorType)
        val news = page.data.news.map(dateMapper::toNews)
        bannerStorage.replace((banners as ApiResult.Success).data.map(dateMapper::toBanner))
        // savePage replaces page 0 and every page after it, so any deeper pages read before are
        // gone.
        newsStorage.savePage(FIRST_PAGE, news)
        settings.setLastLoadedPage(FIRST_PAGE)
        // The version is recorded only after the pages are stored, so a later append compares
        // against the version of what the device now holds.
        versionUpdater.update(page.data.listVersion)
        lastPublicationDateUpdater.update(news)
        // Fewer items than pageSize means there is no next page. For example, 7 news with a
        // pageSize of 20 gives true, and exactly 20 gives false.
        return ApiResult.Success(news.size < settings.pageSize)
    }

    private companion object {
        const val FIRST_PAGE = 0
    }
}
