/*
 * Assembles ContentUpdater from thirteen providers: a BoxStore, a ContentDiffBuilder and content
 * settings. It also takes the file, assignment, enrollment-property, chapter-progress and
 * enrollment storages, a training-types updater, a LearningTrackUpdater, a user provider, a
 * download-progress engine and a completed-status logging use case. Two of these are concrete
 * classes from this package. Their factories implement Dagger's Factory, which extends Provider,
 * so a ContentDiffBuilder_Factory and a LearningTrackUpdater_Factory can be passed in directly.
 * Resolution happens only in get(), which feeds newInstance, the single call site of the
 * ContentUpdater constructor.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.corecontent.domain.IContentSettings;
import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine;
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ContentUpdater_Factory implements Factory<ContentUpdater> {
  private final Provider<BoxStore> boxStoreProvider;

  /**
   * When this provider is backed by ContentDiffBuilder_Factory, its get() makes its own requests
   * for a BoxStore and the enrollment, enrollment-properties, chapter-progress and file storages.
   * These are separate from the requests this factory makes for the same types, and whether they
   * return the same objects depends on their bindings.
   */
  private final Provider<ContentDiffBuilder> diffBuilderProvider;

  private final Provider<IContentSettings> settingsProvider;

  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<ILocalAssignmentStorage> homeworkStorageProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ITrainingTypesUpdater> trainingTypesUpdaterProvider;

  /**
   * When this provider is backed by LearningTrackUpdater_Factory, it asks its own BoxStore
   * provider again on every resolution, independently of boxStoreProvider here.
   */
  private final Provider<LearningTrackUpdater> learningTrackUpdaterProvider;

  /**
   * This is a Provider of IUserProvider, so get() yields the IUserProvider object itself, which is
   * then passed to the constructor.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IDownloadProgressEngine> downloadProgressEngineProvider;

  private final Provider<LogCompletedStatusUseCase> logCompletedStatusProvider;

  public ContentUpdater_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ContentDiffBuilder> diffBuilderProvider,
      Provider<IContentSettings> settingsProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ITrainingTypesUpdater> trainingTypesUpdaterProvider,
      Provider<LearningTrackUpdater> learningTrackUpdaterProvider,
      Provider<IUserProvider> userProvider,
      Provider<IDownloadProgressEngine> downloadProgressEngineProvider,
      Provider<LogCompletedStatusUseCase> logCompletedStatusProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.diffBuilderProvider = diffBuilderProvider;
    this.settingsProvider = settingsProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.homeworkStorageProvider = homeworkStorageProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.chapterProgressStorageProvider = chapterProgressStorageProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.trainingTypesUpdaterProvider = trainingTypesUpdaterProvider;
    this.learningTrackUpdaterProvider = learningTrackUpdaterProvider;
    this.userProvider = userProvider;
    this.downloadProgressEngineProvider = downloadProgressEngineProvider;
    this.logCompletedStatusProvider = logCompletedStatusProvider;
  }

  @Override
  public ContentUpdater get() {
    // The thirteen providers are resolved left to right. An exception from the diff-builder or
    // learning-track provider, including one raised deeper in their own dependencies, stops
    // construction here as well.
    return newInstance(boxStoreProvider.get(), diffBuilderProvider.get(), settingsProvider.get(), fileStorageProvider.get(), homeworkStorageProvider.get(), enrollmentPropertiesStorageProvider.get(), chapterProgressStorageProvider.get(), enrollmentStorageProvider.get(), trainingTypesUpdaterProvider.get(), learningTrackUpdaterProvider.get(), userProvider.get(), downloadProgressEngineProvider.get(), logCompletedStatusProvider.get());
  }

  public static ContentUpdater_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ContentDiffBuilder> diffBuilderProvider,
      Provider<IContentSettings> settingsProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ITrainingTypesUpdater> trainingTypesUpdaterProvider,
      Provider<LearningTrackUpdater> learningTrackUpdaterProvider,
      Provider<IUserProvider> userProvider,
      Provider<IDownloadProgressEngine> downloadProgressEngineProvider,
      Provider<LogCompletedStatusUseCase> logCompletedStatusProvider) {
    return new ContentUpdater_Factory(boxStoreProvider, diffBuilderProvider, settingsProvider, fileStorageProvider, homeworkStorageProvider, enrollmentPropertiesStorageProvider, chapterProgressStorageProvider, enrollmentStorageProvider, trainingTypesUpdaterProvider, learningTrackUpdaterProvider, userProvider, downloadProgressEngineProvider, logCompletedStatusProvider);
  }

  /**
   * Builds the updater directly from values that are already resolved, including a ready
   * ContentDiffBuilder and LearningTrackUpdater. The argument order must match the ContentUpdater
   * constructor's.
   */
  public static ContentUpdater newInstance(BoxStore boxStore, ContentDiffBuilder diffBuilder,
      IContentSettings settings, ILocalFilesStorage fileStorage,
      ILocalAssignmentStorage homeworkStorage,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalChapterProgressStorage chapterProgressStorage,
      ILocalEnrollmentStorage enrollmentStorage, ITrainingTypesUpdater trainingTypesUpdater,
      LearningTrackUpdater learningTrackUpdater, IUserProvider userProvider,
      IDownloadProgressEngine downloadProgressEngine,
      LogCompletedStatusUseCase logCompletedStatus) {
    return new ContentUpdater(boxStore, diffBuilder, settings, fileStorage, homeworkStorage, enrollmentPropertiesStorage, chapterProgressStorage, enrollmentStorage, trainingTypesUpdater, learningTrackUpdater, userProvider, downloadProgressEngine, logCompletedStatus);
  }
}
