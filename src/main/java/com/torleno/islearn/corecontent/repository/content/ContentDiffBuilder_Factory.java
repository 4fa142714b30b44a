/*
 * Supplies ContentDiffBuilder objects under Dagger's Factory contract from five providers: a
 * BoxStore and the enrollment, enrollment-properties, chapter-progress and file storages. The
 * constructor and create only store the providers, and nothing is resolved at that point. get()
 * pulls one value from each provider in declaration order and passes them to newInstance.
 * newInstance is the only place here that calls the ContentDiffBuilder constructor, so the
 * argument order used by the constructor, create, get and newInstance has to stay aligned.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ContentDiffBuilder_Factory implements Factory<ContentDiffBuilder> {
  /**
   * The providers are kept unresolved and are not null-checked, so a null provider only shows up
   * as a NullPointerException when get() runs.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider;

  private final Provider<ILocalFilesStorage> fileStorageProvider;

  public ContentDiffBuilder_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalFilesStorage> fileStorageProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.chapterProgressStorageProvider = chapterProgressStorageProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public ContentDiffBuilder get() {
    // Java evaluates these arguments left to right, so the BoxStore is obtained first. If any
    // provider throws, the providers after it are not called and no builder is created. Each call
    // asks all five providers again, so whether two builders share a dependency depends on how
    // that provider was bound.
    return newInstance(boxStoreProvider.get(), enrollmentStorageProvider.get(), enrollmentPropertiesStorageProvider.get(), chapterProgressStorageProvider.get(), fileStorageProvider.get());
  }

  public static ContentDiffBuilder_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ILocalFilesStorage> fileStorageProvider) {
    return new ContentDiffBuilder_Factory(boxStoreProvider, enrollmentStorageProvider, enrollmentPropertiesStorageProvider, chapterProgressStorageProvider, fileStorageProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that holds them can build a
   * ContentDiffBuilder without any Provider. The parameter order must mirror the constructor's.
   */
  public static ContentDiffBuilder newInstance(BoxStore boxStore,
      ILocalEnrollmentStorage enrollmentStorage,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalChapterProgressStorage chapterProgressStorage, ILocalFilesStorage fileStorage) {
    return new ContentDiffBuilder(boxStore, enrollmentStorage, enrollmentPropertiesStorage, chapterProgressStorage, fileStorage);
  }
}
