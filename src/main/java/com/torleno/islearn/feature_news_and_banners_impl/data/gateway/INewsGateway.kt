/*
 * Contract for reading the news feed from the portal: a page of the feed, the banners, one news
 * item and its page's address. Each answer is wrapped in ApiResult, so a failure comes back as a
 * value.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_news_and_banners_impl.data.json.BannerJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsListJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsUrlJson
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId

internal interface INewsGateway {
    suspend fun getNewsPage(page: Int, pageSize: Int): ApiResult<NewsListJson>

    suspend fun getBanners(): ApiResult<List<BannerJson>>

    suspend fun getNews(id: NewsId): ApiResult<NewsJson>

    suspend fun getNewsUrl(id: NewsId): ApiResult<NewsUrlJson>
}
