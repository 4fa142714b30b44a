/*
 * Creates LocalChapterProgressStorage objects over an ObjectBox BoxStore. get() asks the box store
 * provider for its value on every call and hands it to newInstance, which constructs a new storage
 * each time. The constructor and create() only record the provider.
 */
package com.torleno.islearn.corecontent.repository.progress;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalChapterProgressStorage_Factory implements Factory<LocalChapterProgressStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalChapterProgressStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalChapterProgressStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static LocalChapterProgressStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LocalChapterProgressStorage_Factory(boxStoreProvider);
  }

  public static LocalChapterProgressStorage newInstance(BoxStore boxStore) {
    return new LocalChapterProgressStorage(boxStore);
  }
}
