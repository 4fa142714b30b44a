/*
 * Reads the news feed from the portal with HTTP GET requests and serves both the feed contract and
 * the unread-news contract. Every call goes through the private request helper. The helper moves
 * the work to the IO context, turns the response into an ApiResult and hands exceptions to
 * analyticsLogger through the network-state wrapper. The banner and unread calls then take a
 * single field out of their JSON with ApiResult.map.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.gateway

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_news_and_banners_impl.data.json.BannerJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.BannerListJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsListJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsUrlJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.UnreadNewsJson
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

/**
 * The news feed's pages, the banners, a news item and its page's address, and whether there is
 * news the user has not had yet.
 */
class NewsGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val dateMapper: NewsDateMapper,
) : INewsGateway, IUnreadNewsGateway {

    /**
     * Both numbers are sent as the text parameters page and page_size. For example, page 2 with a
     * size of 20 sends page=2 and page_size=20.
     */
    override suspend fun getNewsPage(page: Int, pageSize: Int): ApiResult<NewsListJson> = request {
        HttpRequest.get<NewsListJson>(path = "news", parameters = mapOf("page" to page.toString(), "page_size" to pageSize.toString()))
    }

    /**
     * The portal wraps the banners in an object; map takes out its list on success.
     */
    override suspend fun getBanners(): ApiResult<List<BannerJson>> = request {
        HttpRequest.get<BannerListJson>("news/banners")
    }.map { it.banners }

    /**
     * The id's raw value becomes part of the path. For example, an id of value 42 reads news/42.
     */
    override suspend fun getNews(id: NewsId): ApiResult<NewsJson> = request {
        HttpRequest.get<NewsJson>("news/${id.value}")
    }

    override suspend fun getNewsUrl(id: NewsId): ApiResult<NewsUrlJson> = request {
        HttpRequest.get<NewsUrlJson>("news/${id.value}/url")
    }

    /**
     * With no date, parameters is null, so the portal is asked with no filter. Otherwise the date
     * goes in the portal's text form from dateMapper.toText.
     */
    override suspend fun hasUnreadNews(date: ZonedDateTime?): ApiResult<Boolean> = request {
        HttpRequest.get<UnreadNewsJson>(
            path = "news/unread",
            parameters = date?.let { mapOf("last_publication_date" to dateMapper.toText(it)) },
        )
    }.map { it.hasUnread }

    /**
     * The lambda is a plain function that gives an ANResponse, so the request happens inside
     * withContext on the io context. asResult converts the response, and onException passes what
     * wrapRequest reports on to analytics.
     */
    private suspend fun <T> request(request: () -> ANResponse<T>): ApiResult<T> = withContext(coroutineContextProvider.io) {
        networkStateProvider.wrapRequest(request = { request().asResult() }, onException = { analyticsLogger.log(it) })
    }
}
