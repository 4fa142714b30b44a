/*
 * Holds the legacy messaging feature's dependencies for the whole process. init stores the host's
 * implementation, and every shortcut getter forwards to it on each read. Reading a getter, or the
 * realtime handler, before init throws, because dependencies is lateinit. The realtime
 * notifications handler is assembled once, on first access, from those getters and a locally
 * created coroutine context provider.
 */
package com.torleno.islearn.feature_messaging_legacy.di

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.centrifugo.LegacyCentrifugoGateway
import com.torleno.islearn.feature_messaging_legacy.data.centrifugo.LegacyDataMapper
import com.torleno.islearn.feature_messaging_legacy.data.centrifugo.LegacyGetRealTimeServiceCredentialsUseCase
import com.torleno.islearn.feature_messaging_legacy.data.centrifugo.LegacyMessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_legacy.data.centrifugo.LegacyMessagingRepository

object MessagingDiCompanion {
    /**
     * Created here rather than supplied by the host, and shared by the realtime handler and every
     * view model graph built by the factory.
     */
    val coroutineContextProvider by lazy { CoroutineContextProvider.default() }

    /**
     * Only init can assign this, because the setter is private.
     */
    lateinit var dependencies: ILegacyMessagingDependencies
        private set

    /**
     * The gateway, repository and credentials use case are built only for this handler. Since the
     * getters are read when it is first built, a later init does not reach an already built
     * handler.
     */
    val messagingRealtimeNotificationsHandler: LegacyMessagingRealtimeNotificationsHandler by uiLazy {
        val gateway = LegacyCentrifugoGateway(
            userProvider,
            networkStateProvider,
            analyticsLogger,
            LegacyDataMapper(),
        )
        val repository = LegacyMessagingRepository(gateway)
        val credentialUseCase =
            LegacyGetRealTimeServiceCredentialsUseCase(coroutineContextProvider, repository)
        LegacyMessagingRealtimeNotificationsHandler(
            credentialUseCase,
            gateway,
            analyticsLogger,
            coroutineContextProvider,
        )
    }

    /**
     * A repeated call replaces the stored dependencies. Getters then return the new values, while
     * objects already built keep the ones they captured.
     */
    fun init(dependencies: ILegacyMessagingDependencies) {
        this.dependencies = dependencies
    }

    val applicationContext
        get() = dependencies.applicationContext

    val navigator
        get() = dependencies.featureNavigator

    val androidDownloadManager
        get() = dependencies.downloadManager

    val filesCache
        get() = dependencies.filesCache

    val fileOpener
        get() = dependencies.fileOpener

    val permissionsSettings
        get() = dependencies.permissionsSettings

    val userProvider
        get() = dependencies.userProvider

    val networkStateProvider
        get() = dependencies.networkStateProvider

    val analyticsLogger
        get() = dependencies.analyticsLogger

    val conversationListRepository
        get() = dependencies.conversationListRepository

    val messagingUpdater
        get() = dependencies.messagingUpdater

    val deleteConversation
        get() = dependencies.deleteConversation
}
