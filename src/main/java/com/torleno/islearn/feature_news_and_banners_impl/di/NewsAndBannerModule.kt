/*
 * Supplies the feature-internal Dagger bindings. The central one is a Paging Pager that reads news
 * and banners from local storage through a new paging source per generation and uses a remote
 * mediator to fill that storage. The other bindings are small: a coroutine scope, the unread-news
 * DataStore, the user flow, initial list and view states, permission settings, a JS injector
 * backed by a web page loader, a date provider and a file-download use case. None of the providers
 * carries a scope annotation, so each injection gets whatever the method returns at that moment.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.IBannersStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.INewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.INewsStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsAndBannersPagingSource
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsAndBannersRemoteMediator
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListState
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewState

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import okhttp3.OkHttpClient

@Module
internal class NewsAndBannerModule {

    @OptIn(ExperimentalPagingApi::class)
    @Provides
    fun providePager(
        bannerStorage: IBannersStorage,
        newsStorage: INewsStorage,
        dataMapper: NewsDateMapper,
        remoteMediator: NewsAndBannersRemoteMediator,
        settings: INewsListSettings,
    ): Pager<Int, Item> {
        // With pageSize 20, both pages and the first load are 20 items and at most 40 are kept in
        // memory. Paging requires maxSize to be at least pageSize + 2 * prefetchDistance, so
        // prefetchDistance must stay at or below pageSize / 2 (10 here), or constructing
        // PagingConfig throws IllegalArgumentException.
        return Pager(
            config = PagingConfig(
                pageSize = settings.pageSize,
                prefetchDistance = settings.prefetchDistance,
                initialLoadSize = settings.pageSize,
                maxSize = settings.pageSize * 2
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                NewsAndBannersPagingSource(
                    newsStorage = newsStorage,
                    bannerStorage = bannerStorage,
                    dataMapper = dataMapper,
                    settings = settings
                )
            }
        )
    }

    /**
     * Each injection gets a new scope with a plain Job and no dispatcher, so launches without
     * their own context run on Dispatchers.Default. A failing child cancels the Job and every
     * sibling. Nothing in this module cancels the scope.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(kotlinx.coroutines.Job())
    }

    /**
     * Returns the single per-process DataStore created by the delegate in NewsAndBannerModuleKt.
     */
    @Provides
    fun provideUnreadNewsDataStore(context: Context): DataStore<Preferences> {
        return context.unreadNewsDataStore
    }

    @Provides
    fun provideUserFlow(userProvider: IUserProvider): Flow<LearnUser> = userProvider.userFlow

    @Provides
    fun provideNewsListState(): NewsListState {
        return NewsListState.default()
    }

    /**
     * The toggles are read once, when the state is created, so a toggle that changes later does
     * not update an already-injected state.
     */
    @Provides
    fun provideNewsViewState(
        emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
        originalAppFeatureToggle: IOriginalAppFeatureToggle,
    ): NewsViewState {
        return NewsViewState.default(
            isImagesEnabled = emptyListImageFeatureToggle.isEnabled,
            isAnimatedImagesEnabled = originalAppFeatureToggle.isEnabled
        )
    }

    @Provides
    fun providePermissionSettings(
        context: Context
    ): PermissionsSettings {
        return PermissionsSettings(context)
    }

    @Provides
    fun provideJsInjector(
        okHttpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): JsInjector {
        // The page loader reuses the shared OkHttp client, together with the injected coroutine
        // contexts and analytics logger.
        return JsInjector(
            pageLoader = WebPageLoader(
                client = okHttpClient,
                coroutineContextProvider = coroutineContextProvider,
                analyticsLogger = analyticsLogger
            )
        )
    }

    @Provides
    fun provideCurrentDateProvider(): IThreeTenDateProvider {
        return SimpleThreeTenCurrentDateProvider()
    }

    @Provides
    fun provideDownloadFile(manager: IAttachmentsDownloadManager): DownloadFileUseCase {
        return DownloadFileUseCase(manager)
    }
}
