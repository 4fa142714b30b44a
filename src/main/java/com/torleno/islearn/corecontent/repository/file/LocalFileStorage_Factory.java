/*
 * Builds LocalFileStorage from a BoxStore and two FilesProvider sources, a current one and a
 * legacy one. get() resolves all three providers and passes the values, in that order, through
 * newInstance to the constructor. create mirrors the constructor's parameter list exactly.
 */
package com.torleno.islearn.corecontent.repository.file;

import com.torleno.islearn.corecontent.domain.file.FilesProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalFileStorage_Factory implements Factory<LocalFileStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<FilesProvider> filesProvider;

  /**
   * This has the same type as filesProvider, so only position tells the two apart; swapping them
   * in the constructor, create, get or newInstance would still compile but would give the storage
   * the wrong source.
   */
  private final Provider<FilesProvider> legacyFilesProvider;

  public LocalFileStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<FilesProvider> filesProvider, Provider<FilesProvider> legacyFilesProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.filesProvider = filesProvider;
    this.legacyFilesProvider = legacyFilesProvider;
  }

  @Override
  public LocalFileStorage get() {
    // Resolves the three providers left to right on every call; the second and third arguments
    // must stay in current-then-legacy order to match newInstance.
    return newInstance(boxStoreProvider.get(), filesProvider.get(), legacyFilesProvider.get());
  }

  public static LocalFileStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<FilesProvider> filesProvider, Provider<FilesProvider> legacyFilesProvider) {
    return new LocalFileStorage_Factory(boxStoreProvider, filesProvider, legacyFilesProvider);
  }

  public static LocalFileStorage newInstance(BoxStore boxStore, FilesProvider filesProvider,
      FilesProvider legacyFilesProvider) {
    return new LocalFileStorage(boxStore, filesProvider, legacyFilesProvider);
  }
}
