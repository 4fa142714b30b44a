/*
 * Supplies the play feature's objects that need hand-written construction: plain defaults, a
 * system-clock-based throttle, and objects whose constructors take arguments Dagger must gather
 * from elsewhere in the graph. No method carries a scope annotation, so each injection point gets
 * a new instance. The CoroutineContextProvider made here is what PlayInteractorFactory and the
 * providers below receive when they ask for one.
 */
package com.torleno.islearn.play.di

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.ThrottleFirstUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.presentation.externalContent.ExternalContentState
import dagger.Module
import dagger.Provides
import ispring.islearn.core_play.domain.ContentUrlProvider
import ispring.islearn.core_play.domain.IContentUrlProvider
import okhttp3.OkHttpClient

@Module
class PlayModule {

    /**
     * A new default ExternalContentState is produced for each injection, so state is not carried
     * over between screens through this binding.
     */
    @Provides
    fun externalContentState(): ExternalContentState = ExternalContentState.default()

    /**
     * Throttling is measured against the real current time from SimpleThreeTenCurrentDateProvider,
     * which has no injectable clock here.
     */
    @Provides
    fun throttleFirstUseCase(): ThrottleFirstUseCase =
        ThrottleFirstUseCase(SimpleThreeTenCurrentDateProvider())

    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider =
        CoroutineContextProvider.default()

    /**
     * The constructor order differs from this method's parameter order: coroutineContextProvider
     * goes before analyticsLogger, so keep the order intact when editing either signature.
     */
    @Provides
    fun contentUrlProvider(
        userProvider: IUserProvider,
        contentGateway: IContentGateway,
        networkStateProvider: INetworkStateProvider,
        analyticsLogger: IAnalyticsLogger,
        coroutineContextProvider: CoroutineContextProvider
    ): IContentUrlProvider = ContentUrlProvider(
        userProvider,
        contentGateway,
        networkStateProvider,
        coroutineContextProvider,
        analyticsLogger
    )

    @Provides
    fun downloadFileUseCase(downloadManager: IAttachmentsDownloadManager): DownloadFileUseCase =
        DownloadFileUseCase(downloadManager)


    /**
     * OkHttpClient must be bound elsewhere in the graph; as with ContentUrlProvider, the context
     * provider comes second and the logger last in the constructor call.
     */
    @Provides
    fun webPageLoader(
        okHttpClient: OkHttpClient,
        analyticsLogger: IAnalyticsLogger,
        coroutineContextProvider: CoroutineContextProvider
    ): WebPageLoader =
        WebPageLoader(okHttpClient, coroutineContextProvider, analyticsLogger)
}
