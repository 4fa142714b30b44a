/*
 * Declares what the hosting application must supply to the knowledge base feature: networking,
 * navigation, the current user, context, feature toggles, analytics, image loaders, coroutine
 * contexts, file opening, the ObjectBox store and the attachments download manager.
 * IKnowledgeBaseComponent names this interface as a component dependency. Each property here
 * therefore becomes injectable inside the feature graph.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader

import io.objectbox.BoxStore

import okhttp3.OkHttpClient

interface IKnowledgeBaseDependencies {

    val requestWrapper: RequestWrapper

    val httpClient: OkHttpClient

    /**
     * On the JVM, the getter is named getFeatureNavigator_22 instead of getFeatureNavigator, so
     * JVM-level callers must use that name. The Suppress annotation silences Kotlin's diagnostic
     * about applying JvmName to an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_22")
    val featureNavigator: IKnowledgeBaseNavigator

    val linkHandler: ILinkHandler

    val mainMenuItemsNavigator: IMainMenuItemsNavigator

    val userProvider: IUserProvider

    /**
     * KnowledgeBaseModule takes this Context to build FileSizeStringFormatter and
     * PermissionsSettings.
     */
    val applicationContext: Context

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    val originalAppFeatureToggle: IOriginalAppFeatureToggle

    val analyticsLogger: IAnalyticsLogger

    val materialImageLoader: MaterialImageLoader

    val folderImageLoader: FolderImageLoader

    val webviewInitializer: IWebviewInitializer

    val coroutineContextProvider: CoroutineContextProvider

    val fileOpener: IFileOpener

    val boxStore: BoxStore

    val downloadManager: IAttachmentsDownloadManager
}
