/*
 * Builds DownloadStorage from six dependencies: the constructor and create only store the
 * Providers, and get asks each for a value and passes them to newInstance, which calls the
 * DownloadStorage constructor with the same six types in the same order.
 */
package com.torleno.islearn.feature_downloader.data;

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.FilesProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DownloadStorage_Factory implements Factory<DownloadStorage> {
  /**
   * ObjectBox store, supplied to the downloader by the host through IDownloaderDependencies.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<FilesProvider> filesProviderProvider;

  /**
   * Date source; DownloaderModule binds it to a new SimpleCurrentDateProvider per request.
   */
  private final Provider<IDateProvider> dateProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Same counter type that IDownloaderComponent exposes as taskCounter.
   */
  private final Provider<DownloadingTaskCounter> taskCounterProvider;

  /**
   * No Provider is called here, so building the factory does not need any dependency to exist yet.
   */
  public DownloadStorage_Factory(Provider<BoxStore> boxStoreProvider, Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider, Provider<FilesProvider> filesProviderProvider, Provider<IDateProvider> dateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DownloadingTaskCounter> taskCounterProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.filesProviderProvider = filesProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.taskCounterProvider = taskCounterProvider;
  }

  @Override
  public DownloadStorage get() {
    // Every call makes a new DownloadStorage and calls each Provider once, in constructor order;
    // if one Provider throws, no storage is built.
    return newInstance(boxStoreProvider.get(), enrollmentPropertiesStorageProvider.get(), filesProviderProvider.get(), dateProviderProvider.get(), analyticsLoggerProvider.get(), taskCounterProvider.get());
  }

  public static DownloadStorage_Factory create(Provider<BoxStore> boxStoreProvider, Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider, Provider<FilesProvider> filesProviderProvider, Provider<IDateProvider> dateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DownloadingTaskCounter> taskCounterProvider) {
    return new DownloadStorage_Factory(boxStoreProvider, enrollmentPropertiesStorageProvider, filesProviderProvider, dateProviderProvider, analyticsLoggerProvider, taskCounterProvider);
  }

  /**
   * Skips the Providers for callers that already hold the objects; the argument order has to match
   * the DownloadStorage constructor.
   */
  public static DownloadStorage newInstance(BoxStore boxStore, ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage, FilesProvider filesProvider, IDateProvider dateProvider, IAnalyticsLogger analyticsLogger, DownloadingTaskCounter taskCounter) {
    return new DownloadStorage(boxStore, enrollmentPropertiesStorage, filesProvider, dateProvider, analyticsLogger, taskCounter);
  }
}
