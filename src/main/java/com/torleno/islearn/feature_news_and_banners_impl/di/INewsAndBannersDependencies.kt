/*
 * Declares every object the news-and-banners feature takes from the rest of the app as read-only
 * properties: the current user, an ObjectBox store, an HTTP client, webview setup, network state,
 * coroutine contexts, downloads, analytics loggers, two feature toggles, a navigator and a link
 * handler. Whatever builds the feature's graph must supply one implementation of this interface
 * before any of these can be injected.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator

import io.objectbox.BoxStore

import kotlinx.coroutines.flow.Flow

import okhttp3.OkHttpClient

interface INewsAndBannersDependencies {
    val userProvider: IUserProvider
    val boxStore: BoxStore
    val httpClient: OkHttpClient
    val webviewInitializer: IWebviewInitializer
    /**
     * Only the Boolean element type is fixed here; what each emitted value means is defined by the
     * implementation that supplies the flow.
     */
    val foregroundFlow: Flow<Boolean>
    val networkStateProvider: INetworkStateProvider
    val requestWrapper: RequestWrapper
    val applicationContext: Context
    val coroutineContextProvider: CoroutineContextProvider
    val downloadManager: IAttachmentsDownloadManager
    val analyticsLogger: IAnalyticsLogger
    val eventAnalyticsLogger: IAnalyticsEventsLogger
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val originalAppFeatureToggle: IOriginalAppFeatureToggle
    /**
     * The getter gets the fixed JVM name getFeatureNavigator_6, so Java callers and implementers
     * must use that name. A class implementing several interfaces whose featureNavigator
     * properties have different types would otherwise hit a clash on one JVM method name. The
     * Suppress annotation silences the warning about using JvmName on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_6")
    val featureNavigator: INewsNavigator
    val linkHandler: ILinkHandler
}
