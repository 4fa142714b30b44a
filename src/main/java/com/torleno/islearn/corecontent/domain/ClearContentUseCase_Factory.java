/*
 * Assembles a ClearContentUseCase from ten local storage dependencies: downloads, statistics,
 * enrollment properties, chapter progress, enrollments, content view state, content, catalog,
 * assignments and learning tracks. Each dependency is held as a javax.inject Provider and used
 * only inside get, so constructing this factory touches none of the storages. The static create
 * and the public constructor do the same thing. newInstance skips the providers and takes storages
 * that are already resolved, so the use case can be built directly outside the injection graph.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.feature_downloader_api.IDownloadStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the ten providers, all final and set once in the constructor, so one
 * factory can serve any number of get calls.
 */
public final class ClearContentUseCase_Factory implements Factory<ClearContentUseCase> {
  private final Provider<IDownloadStorage> downloadStorageProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  /**
   * The homework-named provider supplies ILocalAssignmentStorage, the same type that
   * UploadAttemptUseCaseFactory_Factory injects into the upload use case factory.
   */
  private final Provider<ILocalAssignmentStorage> homeworkStorageProvider;

  private final Provider<ILocalLearningTrackStorage> learningTracksStorageProvider;

  /**
   * No argument is checked for null. A null provider passes construction and fails with a
   * NullPointerException only when get calls it.
   */
  public ClearContentUseCase_Factory(Provider<IDownloadStorage> downloadStorageProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider) {
    this.downloadStorageProvider = downloadStorageProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.chapterProgressStorageProvider = chapterProgressStorageProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.homeworkStorageProvider = homeworkStorageProvider;
    this.learningTracksStorageProvider = learningTracksStorageProvider;
  }

  @Override
  public ClearContentUseCase get() {
    // Calls the ten providers in field order, download storage first and learning tracks last,
    // because Java evaluates arguments left to right. If any provider throws, no use case is built
    // and the exception reaches the caller of get.
    return newInstance(downloadStorageProvider.get(), statisticsStorageProvider.get(), enrollmentPropertiesStorageProvider.get(), chapterProgressStorageProvider.get(), enrollmentStorageProvider.get(), viewStateStorageProvider.get(), contentStorageProvider.get(), catalogStorageProvider.get(), homeworkStorageProvider.get(), learningTracksStorageProvider.get());
  }

  /**
   * Wraps the same ten providers in a new factory. Calling it twice yields two independent
   * factories that share the given providers.
   */
  public static ClearContentUseCase_Factory create(
      Provider<IDownloadStorage> downloadStorageProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider) {
    return new ClearContentUseCase_Factory(downloadStorageProvider, statisticsStorageProvider, enrollmentPropertiesStorageProvider, chapterProgressStorageProvider, enrollmentStorageProvider, viewStateStorageProvider, contentStorageProvider, catalogStorageProvider, homeworkStorageProvider, learningTracksStorageProvider);
  }

  /**
   * Takes resolved storages instead of providers, so no factory instance is needed. Because get
   * delegates here, any change to how the use case is constructed belongs in this one method.
   */
  public static ClearContentUseCase newInstance(IDownloadStorage downloadStorage,
      ILocalStatisticStorage statisticsStorage,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalChapterProgressStorage chapterProgressStorage,
      ILocalEnrollmentStorage enrollmentStorage,
      ILocalContentViewStateStorage viewStateStorage, ILocalContentStorage contentStorage,
      ILocalCatalogStorage catalogStorage, ILocalAssignmentStorage homeworkStorage,
      ILocalLearningTrackStorage learningTracksStorage) {
    return new ClearContentUseCase(downloadStorage, statisticsStorage, enrollmentPropertiesStorage, chapterProgressStorage, enrollmentStorage, viewStateStorage, contentStorage, catalogStorage, homeworkStorage, learningTracksStorage);
  }
}
