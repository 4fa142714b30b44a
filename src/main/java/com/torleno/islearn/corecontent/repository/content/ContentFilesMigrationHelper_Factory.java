/*
 * Supplies ContentFilesMigrationHelper objects from an Android Context, a BoxStore, two
 * FilesProvider sources and an analytics logger. The providers are held until get(), which
 * resolves each of them once per call and hands the results through newInstance to the
 * constructor.
 */
package com.torleno.islearn.corecontent.repository.content;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.file.FilesProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ContentFilesMigrationHelper_Factory implements Factory<ContentFilesMigrationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<FilesProvider> filesProvider;

  /**
   * This field has the same type as filesProvider, so only its position tells the two apart.
   * Swapping them in the constructor, create, get() or newInstance still compiles, but the helper
   * then receives the two sources in the wrong roles.
   */
  private final Provider<FilesProvider> legacyFilesProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ContentFilesMigrationHelper_Factory(Provider<Context> contextProvider,
      Provider<BoxStore> boxStoreProvider, Provider<FilesProvider> filesProvider,
      Provider<FilesProvider> legacyFilesProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.filesProvider = filesProvider;
    this.legacyFilesProvider = legacyFilesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ContentFilesMigrationHelper get() {
    // contextProvider is resolved first and analyticsLoggerProvider last. An exception from any of
    // these providers stops construction before the helper exists.
    return newInstance(contextProvider.get(), boxStoreProvider.get(), filesProvider.get(), legacyFilesProvider.get(), analyticsLoggerProvider.get());
  }

  public static ContentFilesMigrationHelper_Factory create(Provider<Context> contextProvider,
      Provider<BoxStore> boxStoreProvider, Provider<FilesProvider> filesProvider,
      Provider<FilesProvider> legacyFilesProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ContentFilesMigrationHelper_Factory(contextProvider, boxStoreProvider, filesProvider, legacyFilesProvider, analyticsLoggerProvider);
  }

  public static ContentFilesMigrationHelper newInstance(Context context, BoxStore boxStore,
      FilesProvider filesProvider, FilesProvider legacyFilesProvider,
      IAnalyticsLogger analyticsLogger) {
    return new ContentFilesMigrationHelper(context, boxStore, filesProvider, legacyFilesProvider, analyticsLogger);
  }
}
