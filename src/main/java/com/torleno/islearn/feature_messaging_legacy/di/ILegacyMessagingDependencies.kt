/*
 * Declares the collaborators the host app must supply to the legacy messaging feature. The host
 * passes an implementation to MessagingDiCompanion.init, and the companion's getters then read
 * these properties on every access when the feature wires its objects.
 */
package com.torleno.islearn.feature_messaging_legacy.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_messaging_common.legacy.IConversationListRepository
import com.torleno.islearn.feature_messaging_common.legacy.IConversationUpdater
import com.torleno.islearn.feature_messaging_common.legacy.IDeleteConversationUseCase
import com.torleno.islearn.feature_messaging_legacy.navigation.ILegacyConversationNavigator

/**
 * Every property is read lazily through MessagingDiCompanion, so the values are only needed once a
 * conversation screen or the realtime handler is first built, not when init is called.
 */
interface ILegacyMessagingDependencies {
    val applicationContext: Context
    val featureNavigator: ILegacyConversationNavigator
    val downloadManager: IAttachmentsDownloadManager
    val filesCache: IFilesCache
    val fileOpener: IFileOpener
    val permissionsSettings: PermissionsSettings
    val userProvider: IUserProvider
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
    val conversationListRepository: IConversationListRepository
    val coroutineContextProvider: CoroutineContextProvider
    /**
     * The view model factory reads this one through MessagingDiCompanion.dependencies, because the
     * companion has no shortcut getter for it.
     */
    val textViewInternalLinkHandler: ITextViewInternalLinkHandler
    /**
     * Handed to ConversationViewModel as its conversationUpdater.
     */
    val messagingUpdater: IConversationUpdater
    /**
     * Passed straight to the view model instead of being built on the screen's own
     * ConversationRepository.
     */
    val deleteConversation: IDeleteConversationUseCase
}
