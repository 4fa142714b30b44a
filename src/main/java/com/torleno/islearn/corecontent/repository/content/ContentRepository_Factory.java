/*
 * Assembles ContentRepository from nineteen providers: network state, content settings, local
 * storage, offline statistics, downloads, a SyncType command processor, refresh settings, a
 * content updater and a refresh listener. The rest are the user repository, storages for
 * enrollments, enrollment properties, assignments, content and catalog, a content-list gateway, a
 * homework gateway and analytics. The constructor and create only store these providers, so the
 * factory can exist before any dependency is available. get() resolves all nineteen in one call
 * and passes them by position to newInstance, the only code here that invokes the
 * ContentRepository constructor. The same parameter order runs through the constructor, create,
 * get and newInstance, and it must stay aligned in all four.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor;
import com.torleno.islearn.corecontent.domain.IContentSettings;
import com.torleno.islearn.corecontent.domain.ILocalStorage;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender;
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater;
import com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener;
import com.torleno.islearn.corecontent.domain.refresh.IRefreshSettings;
import com.torleno.islearn.corecontent.repository.SyncType;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloadStorage;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IContentSettings> contentSettingsProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<IOfflineStatisticsSender> offlineStatisticsSenderProvider;

  private final Provider<IDownloader> downloaderProvider;

  private final Provider<IDownloadStorage> downloadStorageProvider;

  /**
   * The type argument is fixed to SyncType, so the compiler rejects a CommandProcessor for any
   * other command type.
   */
  private final Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider;

  private final Provider<IRefreshSettings> refreshContentSettingsProvider;

  private final Provider<IContentUpdater> contentUpdaterProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  /**
   * This is the local ILocalAssignmentStorage, while homeworkGatewayProvider is the
   * IHomeworkGateway. They reach the constructor as separate arguments, in different positions.
   */
  private final Provider<ILocalAssignmentStorage> homeworkStorageProvider;

  private final Provider<IContentListGateway> contentListGatewayProvider;

  private final Provider<IHomeworkGateway> homeworkGatewayProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IRefreshContentListener> refreshContentListenerProvider;

  /**
   * The providers are stored without being resolved or null-checked, so a missing value or a null
   * provider only surfaces when get() runs.
   */
  public ContentRepository_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<IOfflineStatisticsSender> offlineStatisticsSenderProvider,
      Provider<IDownloader> downloaderProvider, Provider<IDownloadStorage> downloadStorageProvider,
      Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider,
      Provider<IRefreshSettings> refreshContentSettingsProvider,
      Provider<IContentUpdater> contentUpdaterProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<IContentListGateway> contentListGatewayProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IRefreshContentListener> refreshContentListenerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.contentSettingsProvider = contentSettingsProvider;
    this.localStorageProvider = localStorageProvider;
    this.offlineStatisticsSenderProvider = offlineStatisticsSenderProvider;
    this.downloaderProvider = downloaderProvider;
    this.downloadStorageProvider = downloadStorageProvider;
    this.syncCommandProcessorProvider = syncCommandProcessorProvider;
    this.refreshContentSettingsProvider = refreshContentSettingsProvider;
    this.contentUpdaterProvider = contentUpdaterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.homeworkStorageProvider = homeworkStorageProvider;
    this.contentListGatewayProvider = contentListGatewayProvider;
    this.homeworkGatewayProvider = homeworkGatewayProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.refreshContentListenerProvider = refreshContentListenerProvider;
  }

  @Override
  public ContentRepository get() {
    // Arguments are evaluated left to right, so networkStateProvider is resolved first and
    // refreshContentListenerProvider last. An exception from any provider aborts the call before
    // ContentRepository is constructed, and any values already obtained go unused. Every call
    // reaches all nineteen providers. A provider that returns a new object each time, such as one
    // backed by an unscoped binding, therefore gives each repository its own instance of that
    // dependency.
    return newInstance(networkStateProvider.get(), contentSettingsProvider.get(), localStorageProvider.get(), offlineStatisticsSenderProvider.get(), downloaderProvider.get(), downloadStorageProvider.get(), syncCommandProcessorProvider.get(), refreshContentSettingsProvider.get(), contentUpdaterProvider.get(), userRepositoryProvider.get(), enrollmentPropertiesStorageProvider.get(), homeworkStorageProvider.get(), contentListGatewayProvider.get(), homeworkGatewayProvider.get(), contentStorageProvider.get(), enrollmentStorageProvider.get(), catalogStorageProvider.get(), analyticsLoggerProvider.get(), refreshContentListenerProvider.get());
  }

  /**
   * This static entry only wraps the constructor and resolves nothing. Providers whose values are
   * not ready yet can be passed, as long as they are ready by the time get() is called.
   */
  public static ContentRepository_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<IOfflineStatisticsSender> offlineStatisticsSenderProvider,
      Provider<IDownloader> downloaderProvider, Provider<IDownloadStorage> downloadStorageProvider,
      Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider,
      Provider<IRefreshSettings> refreshContentSettingsProvider,
      Provider<IContentUpdater> contentUpdaterProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<IContentListGateway> contentListGatewayProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IRefreshContentListener> refreshContentListenerProvider) {
    return new ContentRepository_Factory(networkStateProvider, contentSettingsProvider, localStorageProvider, offlineStatisticsSenderProvider, downloaderProvider, downloadStorageProvider, syncCommandProcessorProvider, refreshContentSettingsProvider, contentUpdaterProvider, userRepositoryProvider, enrollmentPropertiesStorageProvider, homeworkStorageProvider, contentListGatewayProvider, homeworkGatewayProvider, contentStorageProvider, enrollmentStorageProvider, catalogStorageProvider, analyticsLoggerProvider, refreshContentListenerProvider);
  }

  /**
   * Builds the repository directly from resolved values, with no providers involved. Every
   * parameter has a distinct declared type, so the compiler rejects most reorderings, but the
   * order must still mirror the constructor's.
   */
  public static ContentRepository newInstance(INetworkStateProvider networkStateProvider,
      IContentSettings contentSettings, ILocalStorage localStorage,
      IOfflineStatisticsSender offlineStatisticsSender, IDownloader downloader,
      IDownloadStorage downloadStorage, CommandProcessor<SyncType> syncCommandProcessor,
      IRefreshSettings refreshContentSettings, IContentUpdater contentUpdater,
      IUserRepository userRepository,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalAssignmentStorage homeworkStorage, IContentListGateway contentListGateway,
      IHomeworkGateway homeworkGateway, ILocalContentStorage contentStorage,
      ILocalEnrollmentStorage enrollmentStorage, ILocalCatalogStorage catalogStorage,
      IAnalyticsLogger analyticsLogger, IRefreshContentListener refreshContentListener) {
    return new ContentRepository(networkStateProvider, contentSettings, localStorage, offlineStatisticsSender, downloader, downloadStorage, syncCommandProcessor, refreshContentSettings, contentUpdater, userRepository, enrollmentPropertiesStorage, homeworkStorage, contentListGateway, homeworkGateway, contentStorage, enrollmentStorage, catalogStorage, analyticsLogger, refreshContentListener);
  }
}
