/*
 * Lists the outside services the messaging feature expects from the code that builds it. Each
 * dependency is exposed as a read-only property, so the feature's classes reach storage,
 * networking, file handling, navigation, analytics and realtime notifications only through these
 * interface types. Because nothing here is built by the feature itself, callers can swap
 * implementations without touching the feature's classes.
 */
package com.torleno.islearn.feature_messaging_impl.di

import android.content.Context
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_ui_kit.IUIContextProvider
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import io.objectbox.BoxStore
import kotlinx.coroutines.flow.Flow

/**
 * Declared internal, so only this module can reference it. Every member is an abstract val with no
 * default, so an implementation must supply all sixteen.
 */
internal interface IMessagingDependencies {
    val filesCache: IFilesCache
    val requestWrapper: RequestWrapper
    val userProvider: IUserProvider
    val applicationContext: Context
    val analyticsLogger: IAnalyticsLogger
    val internalLinkHandler: ITextViewInternalLinkHandler
    val downloadManager: IAttachmentsDownloadManager
    val fileOpener: IFileOpener
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val uiContextProvider: IUIContextProvider
    /**
     * An ObjectBox BoxStore handed in from outside rather than opened here.
     */
    val boxStore: BoxStore
    val featureNavigator: IChatNavigator
    val directChatScreenProvider: IDirectChatScreenProvider
    val legacyMessagingRealtimeNotificationsHandler: ILegacyMessagingRealtimeNotificationsHandler
    val messagingSubscription: IMessagingSubscription
    /**
     * A Flow of Boolean values, so consumers collect changes over time instead of reading a single
     * current value.
     */
    val foregroundFlow: Flow<Boolean>
}
