/*
 * Builds an AppLauncher from one ActivityData supplied by the caller plus fourteen collaborators
 * looked up through injected Providers. The constructor and create only store the Providers, and
 * nothing is resolved until get runs. get calls each Provider once and hands the caller's
 * ActivityData and the results to newInstance, which calls the AppLauncher constructor with the
 * arguments in the same order. Because get needs a runtime argument, this class implements no
 * no-argument factory interface; IAppLauncherFactory_Impl wraps it to expose get(ActivityData)
 * through IAppLauncherFactory.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler;
import com.torleno.islearn.feature_app_update.domain.InstallAppUpdateUseCase;
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncDataPreloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher;
import com.torleno.islearn.feature_push_notifications_api.IPushNavigationHandler;
import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase;
import com.torleno.islearn.navigation.IAppLauncherNavigator;

import javax.inject.Provider;

/**
 * Every get call yields a new AppLauncher, while whether the collaborators inside it are shared
 * between calls depends only on how each Provider was bound.
 */
public final class AppLauncher_Factory {
  /**
   * Each field keeps a Provider rather than an instance, so resolution is deferred to get and
   * repeated on every call; this first one yields an IPrepareApplicationUseCaseFactory, an
   * implementation of which, IPrepareApplicationUseCaseFactory_Impl, delegates to
   * PrepareApplicationUseCase_Factory.
   */
  private final Provider<IPrepareApplicationUseCaseFactory> prepareApplicationUseCaseFactoryProvider;

  private final Provider<IApplicationSettings> applicationSettingsProvider;

  private final Provider<IPreviousAuthDataStorage> authDataStorageProvider;

  private final Provider<IAppLauncherNavigator> navigatorProvider;

  private final Provider<LinkHandler> linkHandlerProvider;

  private final Provider<ICalendarSyncDataPreloader> calendarSyncDataPreloaderProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Despite the name lacking a Provider suffix, this field still holds a Provider of
   * CoroutineContextProvider, and get calls it to obtain the instance passed to newInstance.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<InstallAppUpdateUseCase> installAppUpdateProvider;

  private final Provider<IPushNavigationHandler> pushHandlerProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider;

  private final Provider<ClearPushNotificationsStorageUseCase> clearPushNotificationsStorageProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  /**
   * Only stores references; no Provider.get happens here, so building the factory constructs no
   * collaborator and cannot fail because one of them fails to build.
   */
  public AppLauncher_Factory(
      Provider<IPrepareApplicationUseCaseFactory> prepareApplicationUseCaseFactoryProvider,
      Provider<IApplicationSettings> applicationSettingsProvider,
      Provider<IPreviousAuthDataStorage> authDataStorageProvider,
      Provider<IAppLauncherNavigator> navigatorProvider,
      Provider<LinkHandler> linkHandlerProvider,
      Provider<ICalendarSyncDataPreloader> calendarSyncDataPreloaderProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<InstallAppUpdateUseCase> installAppUpdateProvider,
      Provider<IPushNavigationHandler> pushHandlerProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider,
      Provider<ClearPushNotificationsStorageUseCase> clearPushNotificationsStorageProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    this.prepareApplicationUseCaseFactoryProvider = prepareApplicationUseCaseFactoryProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.authDataStorageProvider = authDataStorageProvider;
    this.navigatorProvider = navigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.calendarSyncDataPreloaderProvider = calendarSyncDataPreloaderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.installAppUpdateProvider = installAppUpdateProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.accountKnowledgeBaseSettingsRefresherProvider = accountKnowledgeBaseSettingsRefresherProvider;
    this.clearPushNotificationsStorageProvider = clearPushNotificationsStorageProvider;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Providers are resolved in field order; if
   * one throws, those before it have already been resolved, the exception leaves get and no
   * AppLauncher is created. activityInfo is passed through unchecked as the first argument.
   */
  public AppLauncher get(ActivityData activityInfo) {
    return newInstance(activityInfo, prepareApplicationUseCaseFactoryProvider.get(), applicationSettingsProvider.get(), authDataStorageProvider.get(), navigatorProvider.get(), linkHandlerProvider.get(), calendarSyncDataPreloaderProvider.get(), userRepositoryProvider.get(), coroutineContextProvider.get(), installAppUpdateProvider.get(), pushHandlerProvider.get(), analyticsLoggerProvider.get(), accountKnowledgeBaseSettingsRefresherProvider.get(), clearPushNotificationsStorageProvider.get(), networkStateProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it returns a new factory
   * on every call rather than a shared one.
   */
  public static AppLauncher_Factory create(
      Provider<IPrepareApplicationUseCaseFactory> prepareApplicationUseCaseFactoryProvider,
      Provider<IApplicationSettings> applicationSettingsProvider,
      Provider<IPreviousAuthDataStorage> authDataStorageProvider,
      Provider<IAppLauncherNavigator> navigatorProvider,
      Provider<LinkHandler> linkHandlerProvider,
      Provider<ICalendarSyncDataPreloader> calendarSyncDataPreloaderProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<InstallAppUpdateUseCase> installAppUpdateProvider,
      Provider<IPushNavigationHandler> pushHandlerProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider,
      Provider<ClearPushNotificationsStorageUseCase> clearPushNotificationsStorageProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    return new AppLauncher_Factory(prepareApplicationUseCaseFactoryProvider, applicationSettingsProvider, authDataStorageProvider, navigatorProvider, linkHandlerProvider, calendarSyncDataPreloaderProvider, userRepositoryProvider, coroutineContextProvider, installAppUpdateProvider, pushHandlerProvider, analyticsLoggerProvider, accountKnowledgeBaseSettingsRefresherProvider, clearPushNotificationsStorageProvider, networkStateProvider);
  }

  /**
   * Skips the Providers and passes already-built instances straight to the AppLauncher
   * constructor, keeping the same parameter order as get so the two paths stay in step.
   */
  public static AppLauncher newInstance(ActivityData activityInfo,
      IPrepareApplicationUseCaseFactory prepareApplicationUseCaseFactory,
      IApplicationSettings applicationSettings, IPreviousAuthDataStorage authDataStorage,
      IAppLauncherNavigator navigator, LinkHandler linkHandler,
      ICalendarSyncDataPreloader calendarSyncDataPreloader, IUserRepository userRepository,
      CoroutineContextProvider coroutineContextProvider,
      InstallAppUpdateUseCase installAppUpdateUseCase, IPushNavigationHandler pushHandler,
      IAnalyticsLogger analyticsLogger,
      AccountKnowledgeBaseSettingsRefresher accountKnowledgeBaseSettingsRefresher,
      ClearPushNotificationsStorageUseCase clearPushNotificationsStorageUseCase,
      INetworkStateProvider networkStateProvider) {
    return new AppLauncher(activityInfo, prepareApplicationUseCaseFactory, applicationSettings, authDataStorage, navigator, linkHandler, calendarSyncDataPreloader, userRepository, coroutineContextProvider, installAppUpdateUseCase, pushHandler, analyticsLogger, accountKnowledgeBaseSettingsRefresher, clearPushNotificationsStorageUseCase, networkStateProvider);
  }
}
