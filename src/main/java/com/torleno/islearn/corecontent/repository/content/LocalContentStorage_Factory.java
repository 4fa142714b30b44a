/*
 * Builds LocalContentStorage objects from eleven injected providers: a BoxStore, file,
 * enrollment-property, chapter-progress and learning-track storages, a FilesProvider, a date
 * provider, an analytics logger, a completion-logging use case, a content item mapper and an
 * offline-mode toggle. The factory keeps only the providers. Each get() resolves all of them and
 * hands the results to newInstance, which calls the LocalContentStorage constructor. create and
 * the constructor take the same eleven providers in the same order, and newInstance takes the
 * resolved values in that order too.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.FilesProvider;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;
import com.torleno.islearn.corecontent.repository.UserContentItemMapper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalContentStorage_Factory implements Factory<LocalContentStorage> {
  /**
   * The fields hold Provider handles rather than values, so nothing is resolved when the factory
   * is built; each dependency is fetched only inside get().
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<FilesProvider> filesProvider;

  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<ILocalLearningTrackStorage> learningTrackStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LogCompletedStatusUseCase> logCompletedStatusProvider;

  private final Provider<UserContentItemMapper> contentItemMapperProvider;

  private final Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider;

  /**
   * Stores each provider as given without a null check, so a null provider shows up only as a
   * NullPointerException on the first get().
   */
  public LocalContentStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<FilesProvider> filesProvider, Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LogCompletedStatusUseCase> logCompletedStatusProvider,
      Provider<UserContentItemMapper> contentItemMapperProvider,
      Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.filesProvider = filesProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.chapterProgressStorageProvider = chapterProgressStorageProvider;
    this.dateProvider = dateProvider;
    this.learningTrackStorageProvider = learningTrackStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.logCompletedStatusProvider = logCompletedStatusProvider;
    this.contentItemMapperProvider = contentItemMapperProvider;
    this.offlineModeFeatureToggleProvider = offlineModeFeatureToggleProvider;
  }

  @Override
  public LocalContentStorage get() {
    // Calls each provider's get() once, left to right, on every invocation, so each call builds a
    // new LocalContentStorage. Whether the dependencies inside it are shared depends on what those
    // providers return. This argument order must stay in step with newInstance and the
    // LocalContentStorage constructor.
    return newInstance(boxStoreProvider.get(), filesProvider.get(), fileStorageProvider.get(), enrollmentPropertiesStorageProvider.get(), chapterProgressStorageProvider.get(), dateProvider.get(), learningTrackStorageProvider.get(), analyticsLoggerProvider.get(), logCompletedStatusProvider.get(), contentItemMapperProvider.get(), offlineModeFeatureToggleProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; its parameters map one to one onto
   * the fields, in the same order.
   */
  public static LocalContentStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<FilesProvider> filesProvider, Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LogCompletedStatusUseCase> logCompletedStatusProvider,
      Provider<UserContentItemMapper> contentItemMapperProvider,
      Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    return new LocalContentStorage_Factory(boxStoreProvider, filesProvider, fileStorageProvider, enrollmentPropertiesStorageProvider, chapterProgressStorageProvider, dateProvider, learningTrackStorageProvider, analyticsLoggerProvider, logCompletedStatusProvider, contentItemMapperProvider, offlineModeFeatureToggleProvider);
  }

  /**
   * Builds an instance from values that are already resolved, skipping the providers, for callers
   * that hold the dependencies themselves; get() also routes through here, so construction happens
   * in one place.
   */
  public static LocalContentStorage newInstance(BoxStore boxStore, FilesProvider filesProvider,
      ILocalFilesStorage fileStorage,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalChapterProgressStorage chapterProgressStorage, IThreeTenDateProvider dateProvider,
      ILocalLearningTrackStorage learningTrackStorage, IAnalyticsLogger analyticsLogger,
      LogCompletedStatusUseCase logCompletedStatusUseCase,
      UserContentItemMapper contentItemMapper,
      IOfflineModeFeatureToggle offlineModeFeatureToggle) {
    // Forwards the arguments in the order received, matching the parameter list above.
    return new LocalContentStorage(boxStore, filesProvider, fileStorage, enrollmentPropertiesStorage, chapterProgressStorage, dateProvider, learningTrackStorage, analyticsLogger, logCompletedStatusUseCase, contentItemMapper, offlineModeFeatureToggle);
  }
}
