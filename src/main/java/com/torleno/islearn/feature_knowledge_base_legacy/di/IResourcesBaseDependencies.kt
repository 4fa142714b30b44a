/*
 * Declares everything the knowledge-base feature needs from the host application: Android context,
 * HTTP client and request wrapper, ObjectBox store, coroutine contexts, and user, download,
 * network-state and analytics services, plus navigation and a feature toggle.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.IResourcesNavigator

import io.objectbox.BoxStore

import okhttp3.OkHttpClient

interface IResourcesBaseDependencies {
    val resourcesNavigator: IResourcesNavigator
    val applicationContext: Context
    val httpClient: OkHttpClient
    val requestWrapper: RequestWrapper
    val boxStore: BoxStore
    val coroutineContextProvider: CoroutineContextProvider
    val userProvider: IUserProvider
    val downloadManager: IAttachmentsDownloadManager
    /**
     * Uses the analytics API's logger type, the same type ResourcesBaseAnalyticsLogger takes as
     * its delegate, not the feature's own logger interface.
     */
    val analyticsLogger: IAnalyticsLogger
    val networkStateProvider: INetworkStateProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
}
