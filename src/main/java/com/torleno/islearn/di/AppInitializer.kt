/*
 * Runs the app-wide startup wiring for a built AppComponent. initialize() first connects network
 * state and initializes the modules. It then registers account observers, installs static hooks
 * for logout, image loading and date formatting, and starts feature updaters and producers taken
 * from other components' static accessors. The lazily built helpers are first read inside
 * initialize, so their dependencies are resolved only when that step runs. Several steps create
 * their own coroutine scopes that nothing here cancels.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.repository.progress.OfflineStatisticsAutoSender
import com.torleno.islearn.corefeature.di.ICoreFeatureComponent
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreremote.networkState.NetworkStateFlow
import com.torleno.islearn.coreui.GlideModule
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.domain.abExperiments.UserAlarmScheduler
import com.torleno.islearn.domain.abExperiments.UserSupervisorReminderTrigger
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoUpdater
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_knowledge_base_legacy.di.ResourcesBaseDiCompanion
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news.UnreadNewsPeriodicUpdater
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import com.torleno.islearn.navigation.LogoutOnErrorUseCase
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.proxy.TincanRepositoryProxy
import com.torleno.islearn.repository.AccountObserver
import com.torleno.islearn.ui.GlideModuleDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Holds its component and builds helper objects from it, all of them resolved during initialize().
 */
class AppInitializer(private val component: AppComponent) {

    /**
     * Runs in its own scope on the provider's default context. The SupervisorJob keeps a failing
     * child from cancelling the other work in that scope.
     */
    private val mUserAlarmScheduler: UserAlarmScheduler by uiLazy {
        UserAlarmScheduler(
            context = component.applicationContext,
            userRepository = component.userRepository,
            coroutineScope = CoroutineScope(SupervisorJob() + CoroutineContextProvider.default().default),
            abExperimentsFeatureToggleProvider = component.abExperimentsFeatureToggleProvider
        )
    }

    private val mUserSupervisorReminderTrigger: UserSupervisorReminderTrigger by uiLazy {
        UserSupervisorReminderTrigger(
            userProvider = component.userRepository,
            coroutineScope = CoroutineScope(SupervisorJob() + CoroutineContextProvider.default().default),
            analyticsLogger = component.analyticsLogger
        )
    }

    /**
     * First read at the addObserver call in initialize, after component.initModules() has run. Its
     * dependencies come from the resources-base, push-notification and downloader static
     * accessors.
     */
    private val mAccountObserver: AccountObserver by uiLazy {
        AccountObserver(
            resourcesBase = ResourcesBaseDiCompanion.getResourcesBase(),
            repository = IPushNotificationsComponent.get().repository,
            downloader = IDownloaderComponent.getInstance().downloader,
            analyticsLogger = component.userAnalyticsLogger,
        )
    }

    /**
     * Stays null until initialize assigns it.
     */
    private var mOfflineStatisticsAutoSender: OfflineStatisticsAutoSender? = null

    private var mUnreadNewsPeriodicUpdater: UnreadNewsPeriodicUpdater? = null

    /**
     * This single instance is registered as a network observer and later passed to
     * AccountInfoUpdater, so both see the same flow.
     */
    private val mNetworkStateFlow: NetworkStateFlow by uiLazy {
        NetworkStateFlow(component.networkStateProvider)
    }

    fun initialize() {
        // Registered before anything else so the flow is attached to network state changes before
        // the other setup runs.
        component.networkStateObservable.addObserver(mNetworkStateFlow)
        component.initModules()
        ILoginComponent.get().userRepository.addObserver(mAccountObserver)
        // Installs a static logout hook for error handling. Its scope has a SupervisorJob and no
        // dispatcher, and nothing here ever cancels it.
        ErrorDelegate.logout = LogoutOnErrorUseCase(
            navigator = component.navigator,
            logout = ILoginComponent.get().logoutUseCase,
            coroutineScope = CoroutineScope(SupervisorJob())
        )
        // Static assignments: Glide loading uses the component's HTTP client, and date formatting
        // uses the application resources.
        GlideModule.delegate = GlideModuleDelegate(component.httpClient)
        ZonedDateTimeFormatter.resources = component.applicationContext.resources

        // Assigned after initModules. The Play component's tincan repository is wrapped in
        // TincanRepositoryProxy before it is passed in.
        mOfflineStatisticsAutoSender = OfflineStatisticsAutoSender(
            networkStateObservable = component.networkStateObservable,
            offlineStatisticsSender = ICoreContentComponent.getInstance().offlineStatisticsSender,
            tincanRepository = TincanRepositoryProxy(
                IPlayComponent.get().tincanRepository
            )
        )

        // Kept only as a reference taken from the news component, with no call made on it here.
        mUnreadNewsPeriodicUpdater = INewsAndBannersComponent.get().unreadNewsPeriodicUpdater

        IEventsComponent.get().trainingsRefreshProducer.onStart()
        // Messaging follows the signed-in user's realtime connection, or reloads on its own without one.
        IMessagingComponent.get().messagingConnectionTypeHandler.start()

        ICoreFeatureComponent.instance.versionNameUpdater.init()

        // Built with a plain Job, not a SupervisorJob, so a failing child cancels this whole
        // scope. It combines the user repository, foreground state, the shared network flow and
        // the settings, and the instance itself is not stored.
        AccountInfoUpdater(
            coroutineScope = CoroutineScope(Job()),
            userRepository = ILoginComponent.get().userRepository,
            appForegroundFlow = component.appLifecycleObserver.foregroundFlow,
            networkStateFlow = mNetworkStateFlow,
            settings = component.accountInfoSettings
        )
            .init()

        component.mainMenuItemsProvider.startObserve()

        // The alarm scheduler and reminder trigger are built on their first read here, as the last
        // steps of initialize.
        mUserAlarmScheduler.init()
        mUserSupervisorReminderTrigger.init()
    }
}
