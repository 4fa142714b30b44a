/*
 * Gives the play layer a file cache provider and a content URL provider. Neither provider is
 * scoped, so each injection builds new objects. fileCacheProvider nests an
 * ExternalStorageFilesProvider inside a ContentCacheFilesHolder inside a PlayFileCacheProvider.
 * contentUrlProvider assembles ContentUrlProvider from the user, content, network, coroutine and
 * analytics dependencies.
 */
package com.torleno.islearn.di.modules

import android.content.Context
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import com.torleno.islearn.proxy.PlayFileCacheProvider
import dagger.Module
import dagger.Provides
import ispring.islearn.core_play.domain.ContentUrlProvider
import ispring.islearn.core_play.domain.IContentUrlProvider

@Module
class CorePlayModule {

    /**
     * Each request builds a new chain of three objects rather than reusing one held by this
     * module.
     */
    @Provides
    fun fileCacheProvider(
        applicationContext: Context,
        analyticsLogger: IAnalyticsLogger,
    ): IFileCacheProvider {
        return PlayFileCacheProvider(
            ContentCacheFilesHolder(
                ExternalStorageFilesProvider(
                    applicationContext,
                ),
                analyticsLogger,
            ),
        )
    }

    @Provides
    fun contentUrlProvider(
        analyticsLogger: IAnalyticsLogger,
        coroutineContextProvider: CoroutineContextProvider,
        userRepository: IUserProvider,
        contentGateway: IContentGateway,
        networkStateProvider: INetworkStateProvider,
    ): IContentUrlProvider {
        // Arguments are passed by position in an order that differs from this method's parameter
        // list. Any change to the constructor's parameter order needs this call changed to match.
        return ContentUrlProvider(
            userRepository,
            contentGateway,
            networkStateProvider,
            coroutineContextProvider,
            analyticsLogger,
        )
    }
}
