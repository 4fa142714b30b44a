/*
 * Supplies the feature objects that are created directly: default screen states, a file size
 * formatter, web page loading with JavaScript injection, a coroutine scope, permission settings
 * and a download use case. None of the providers has a scope annotation. Each injection point
 * therefore receives a newly created object, even under the FeatureScope component.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import android.content.Context

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.DownloadsState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.SearchState

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

@Module
internal class KnowledgeBaseModule {

    /**
     * Every consumer of a screen state starts from that type's default() value. Two consumers
     * never share one state object through this module.
     */
    @Provides
    fun knowledgeBaseState(): KnowledgeBaseState {
        return KnowledgeBaseState.default()
    }

    @Provides
    fun workspaceState(): FolderState {
        return FolderState.default()
    }

    @Provides
    fun downloadsState(): DownloadsState {
        return DownloadsState.default()
    }

    @Provides
    fun searchState(): SearchState {
        return SearchState.default()
    }

    @Provides
    fun articleState(): ArticleState {
        return ArticleState.default()
    }

    @Provides
    fun materialInfoState(): MaterialInfoState {
        return MaterialInfoState.default()
    }

    /**
     * The formatter receives only the Context's resources, not the Context itself.
     */
    @Provides
    fun fileSizeStringFormatter(context: Context): FileSizeStringFormatter {
        return FileSizeStringFormatter(context.resources)
    }

    @Provides
    fun webPageLoader(
        okHttpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger
    ): WebPageLoader {
        return WebPageLoader(okHttpClient, coroutineContextProvider, analyticsLogger)
    }

    /**
     * Each JsInjector gets its own WebPageLoader, because the unscoped webPageLoader provider runs
     * again to satisfy this parameter.
     */
    @Provides
    fun jsInjector(webPageLoader: WebPageLoader): JsInjector {
        return JsInjector(webPageLoader)
    }

    /**
     * The scope runs on the io context. CoroutineScope adds its own Job when the given context has
     * none, so each injected scope can then be cancelled independently.
     */
    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope {
        return CoroutineScope(coroutineContextProvider.io)
    }

    @Provides
    fun permissionSettings(context: Context): PermissionsSettings {
        return PermissionsSettings(context)
    }

    /**
     * Wraps the attachments download manager that the host supplies through
     * IKnowledgeBaseDependencies.
     */
    @Provides
    fun downloadFileUseCase(manager: IAttachmentsDownloadManager): DownloadFileUseCase {
        return DownloadFileUseCase(manager)
    }
}
