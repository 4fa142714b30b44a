/*
 * Wires the legacy messaging feature to the app's component graph, exposing messaging
 * repositories, login user data, navigation, file, network and analytics services. Getter-backed
 * members look up their component on each read, so they follow whatever the components currently
 * hold. Members with initializers are resolved once, when the object is constructed, so
 * AppComponent and ILoginComponent have to be available by then.
 */
package com.torleno.islearn.di.dependencies

import android.content.Context
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.feature_messaging_common.legacy.IConversationListRepository
import com.torleno.islearn.feature_messaging_common.legacy.IConversationUpdater
import com.torleno.islearn.feature_messaging_common.legacy.IDeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_legacy.di.ILegacyMessagingDependencies
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import java.io.File

class MessagingDependencies : ILegacyMessagingDependencies {
    override val conversationListRepository: IConversationListRepository
        get() = IMessagingComponent.get().conversationListRepository

    /**
     * Read once at construction, unlike the getter members around it.
     */
    override val userProvider: UserRepository = ILoginComponent.get().userRepository

    override val applicationContext: Context
        get() = AppComponent.get().applicationContext

    /**
     * Typed as the concrete app navigator and captured once at construction.
     */
    override val featureNavigator: LearnAppNavigator = AppComponent.get().navigator

    override val textViewInternalLinkHandler: ITextViewInternalLinkHandler
        get() = IAppLinksComponent.get().textViewInternalLinkHandler

    override val analyticsLogger: IAnalyticsLogger
        get() = AppComponent.get().analyticsLogger

    /**
     * Initializers run in declaration order; this one calls the applicationContext getter, which
     * reaches AppComponent during construction.
     */
    override val permissionsSettings = PermissionsSettings(applicationContext)

    override val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider.default()

    override val fileOpener: IFileOpener
        get() = AppComponent.get().fileOpener

    /**
     * The cache object itself is created once, but its directory is recomputed on every read: each
     * access builds a new ContentCacheFilesHolder over external storage and asks it for
     * fileCacheDir.
     */
    override val filesCache: IFilesCache = object : IFilesCache {
        override val cacheDirectory: File
            get() = ContentCacheFilesHolder(
                ExternalStorageFilesProvider(applicationContext),
                analyticsLogger
            ).fileCacheDir
    }

    override val networkStateProvider: INetworkStateProvider
        get() = AppComponent.get().networkStateProvider

    override val messagingUpdater: IConversationUpdater
        get() = IMessagingComponent.get().messagingUpdater

    override val deleteConversation: IDeleteConversationUseCase
        get() = IMessagingComponent.get().deleteConversationUseCase

    override val downloadManager: IAttachmentsDownloadManager
        get() = AppComponent.get().downloadManager
}
