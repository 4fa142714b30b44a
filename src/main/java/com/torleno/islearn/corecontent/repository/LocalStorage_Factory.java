/*
 * Assembles LocalStorage from an ObjectBox BoxStore and three narrower local stores for files,
 * content and learning tracks. create() wraps the four providers, get() resolves them and hands
 * the results to newInstance, and newInstance calls the constructor. Every get() therefore
 * produces a new LocalStorage, while whether the dependencies themselves are shared depends on the
 * providers passed in.
 */
package com.torleno.islearn.corecontent.repository;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalLearningTrackStorage> learningTracksStorageProvider;

  public LocalStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.learningTracksStorageProvider = learningTracksStorageProvider;
  }

  @Override
  public LocalStorage get() {
    // Providers are queried in parameter order, BoxStore first; if one throws, the later ones are
    // never asked and nothing is constructed.
    return newInstance(boxStoreProvider.get(), fileStorageProvider.get(), contentStorageProvider.get(), learningTracksStorageProvider.get());
  }

  public static LocalStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider) {
    return new LocalStorage_Factory(boxStoreProvider, fileStorageProvider, contentStorageProvider, learningTracksStorageProvider);
  }

  /**
   * The argument order must match the LocalStorage constructor; the four parameter types differ,
   * so swapping two would fail to compile rather than mix up the stores.
   */
  public static LocalStorage newInstance(BoxStore boxStore, ILocalFilesStorage fileStorage,
      ILocalContentStorage contentStorage, ILocalLearningTrackStorage learningTracksStorage) {
    return new LocalStorage(boxStore, fileStorage, contentStorage, learningTracksStorage);
  }
}
