package com.torleno.islearn.feature_messaging_impl

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.di.factories.CentrifugeConnectorFactory
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationDependencies
import android.content.Context
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_ui_kit.IUIContextProvider
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_legacy.di.ILegacyMessagingDependencies
import com.torleno.islearn.feature_messaging_legacy.di.MessagingDiCompanion
import com.torleno.islearn.feature_messaging_legacy.navigation.ConversationScreen
import com.torleno.islearn.feature_messaging_legacy.navigation.ILegacyConversationNavigator
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.di.IMessagingDependencies
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

/**
 * Messaging and its realtime notifications as the app joins them (ModulesInitializer, AppComponent's
 * dependencies, CentrifugeConnectorFactory), signed in to the stand-in portal through the login
 * component (AccountPortal).
 */
internal class MessagingPortal(login: String = "learner", password: String = "learner-pass", configure: JsonObject.() -> Unit = {}) {
    val account = AccountPortal()
    val portal get() = account.server.portal
    val user get() = account.component.userRepository

    /** Whether the app is in the foreground (the app's foregroundFlow). */
    val foreground = MutableStateFlow(true)

    val io = CoroutineContextProvider(Dispatchers.Main.immediate, Dispatchers.IO, Dispatchers.IO)
    val requestWrapper = RequestWrapper(account.dependencies.networkStateProvider, account.dependencies.analyticsLogger, user, io)
    val connectorFactory = CentrifugeConnectorFactory(io, account.dependencies.analyticsLogger)

    init {
        portal.account.getAsJsonObject("features").getAsJsonObject("settings").configure()
        runBlocking {
            val result = user.login(PasswordLoginData(account.server.domain, login, password), null)
            account.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
        }
        IRealtimeNotificationComponent.init(object : IRealtimeNotificationDependencies {
            override val centrifugeConnector get() = connectorFactory.get(user)
            override val requestWrapper = this@MessagingPortal.requestWrapper
            override val coroutineContextProvider = io
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val userProvider = user
            override val foregroundFlow = foreground
        })
    }

    /** Where messaging's screens go: IChatNavigator's calls, recorded in account.calls. */
    val navigator = Navigator()

    /**
     * IChatNavigator as the app's navigator does it: a screen opens in the activity's root
     * navigator ([host], once a test shows one); what lies outside messaging is only recorded.
     */
    inner class Navigator : IChatNavigator, ILegacyConversationNavigator {
        var host: RootNavigatorProvider? = null

        private fun record(name: String, vararg args: Any?) = synchronized(account.calls) { account.calls += name to args.toList() }

        override fun openScreen(screen: IAppScreen) {
            record("openScreen", screen)
            host?.open(screen)
        }

        override fun back() {
            record("back")
            host?.back()
        }

        override fun clear(count: Int) {
            record("clear", count)
            host?.clear(count)
        }

        override fun openMediaPicker(maxPickCount: Int, fileTypes: List<PickerType>) = record("openMediaPicker", maxPickCount, fileTypes)
        override fun openMediaPicker(maxPickCount: Int) = record("openMediaPicker", maxPickCount)
        override fun openImageViewer(source: IImageSource, selectedImageId: ImageId?) = record("openImageViewer", source, selectedImageId)
        override fun openPublicProfile(employeeId: String) = record("openPublicProfile", employeeId)
        override fun openDirectChat(chatId: String?, employeeId: String, name: String, avatarUrl: String?) =
            record("openDirectChat", chatId, employeeId, name, avatarUrl)

        override fun openDirectChat(chatId: String?, employee: Employee) {
            record("openDirectChat", chatId, employee)
            host?.open(directChatScreens.getScreen(chatId, employee))
        }
    }

    /** The screen a direct chat opens in, as the app's DirectChatScreenProvider gives it: the older conversation before version 2. */
    val directChatScreens = object : IDirectChatScreenProvider {
        override fun getScreen(chatId: String?, employee: Employee, clearContainer: Boolean): IAppFragmentScreen =
            if (user.features.messagingSettings.preferredVersion >= MessagingVersion.V_2) {
                ChatScreen(chatId, ChatType.Direct(employee), clearContainer = clearContainer)
            } else {
                ConversationScreen(expertUser = employee, isFromListMentor = true, clearContainer = clearContainer)
            }
    }

    /**
     * Messaging as the app joins it (ModulesInitializer with AppComponent's dependencies), started
     * as AppInitializer starts it (with the date formats it sets up).
     */
    lateinit var component: IMessagingComponent

    /** The device's download manager (core_download_utils' part): the downloads asked for, recorded in account.calls. */
    val downloadManager = account.recording<IAttachmentsDownloadManager>()

    fun startMessaging(): IMessagingComponent {
        ZonedDateTimeFormatter.resources = account.context.resources
        MessagingDiCompanion.init(object : ILegacyMessagingDependencies {
            override val applicationContext = account.context
            override val featureNavigator = navigator
            override val downloadManager = this@MessagingPortal.downloadManager
            override val filesCache = object : IFilesCache {
                override val cacheDirectory: File get() = account.context.cacheDir
            }
            override val fileOpener = account.recording<IFileOpener>()
            override val permissionsSettings = PermissionsSettings(account.context)
            override val userProvider = user
            override val networkStateProvider = account.dependencies.networkStateProvider
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val conversationListRepository get() = component.conversationListRepository
            override val coroutineContextProvider = io
            override val textViewInternalLinkHandler = account.recording<ITextViewInternalLinkHandler>()
            override val messagingUpdater get() = component.messagingUpdater
            override val deleteConversation get() = component.deleteConversationUseCase
        })
        IMessagingComponent.init(object : IMessagingDependencies {
            override val filesCache = object : IFilesCache {
                override val cacheDirectory: File get() = account.context.cacheDir
            }
            override val requestWrapper = this@MessagingPortal.requestWrapper
            override val userProvider = user
            override val applicationContext = account.context
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val internalLinkHandler = account.recording<ITextViewInternalLinkHandler>()
            override val downloadManager = this@MessagingPortal.downloadManager
            override val fileOpener = account.recording<IFileOpener>()
            override val emptyListImageFeatureToggle = account.recording<IEmptyListImageFeatureToggle>()
            override val uiContextProvider = object : IUIContextProvider {
                override fun getUIContext(): Context = account.context
            }
            override val boxStore = account.store
            override val featureNavigator = navigator
            override val directChatScreenProvider = directChatScreens
            override val legacyMessagingRealtimeNotificationsHandler get() = MessagingDiCompanion.messagingRealtimeNotificationsHandler
            override val messagingSubscription get() = IRealtimeNotificationComponent.get().subscription
            override val foregroundFlow = foreground
        })
        component = IMessagingComponent.get()
        return component.also { it.messagingConnectionTypeHandler.start() }
    }

    /** The portal's realtime versions (features.settings.realtimeNotificationVersions). */
    fun realtimeVersions(vararg versions: Long) = portal.account.getAsJsonObject("features").getAsJsonObject("settings")
        .add("realtimeNotificationVersions", JsonArray().apply { versions.forEach { add(it) } })

    fun idleUntil(done: () -> Boolean) = account.idleUntil(done)

    /** Closes the app as going to the background would (the realtime connection closes), then the portal. */
    fun stop() {
        foreground.value = false
        IRealtimeNotificationComponent.get().subscription.disconnect()
        if (::component.isInitialized) MessagingDiCompanion.messagingRealtimeNotificationsHandler.disconnect()
        account.stop()
    }
}
