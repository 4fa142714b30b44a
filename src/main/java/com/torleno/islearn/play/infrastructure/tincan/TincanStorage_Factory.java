/*
 * Supplies TincanStorage instances backed by an ObjectBox BoxStore taken from the injected
 * provider. get resolves the BoxStore and passes it to newInstance, which calls the storage
 * constructor, so each call wraps whatever BoxStore the provider returns in a new TincanStorage.
 */
package com.torleno.islearn.play.infrastructure.tincan;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class TincanStorage_Factory implements Factory<TincanStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public TincanStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public TincanStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static TincanStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new TincanStorage_Factory(boxStoreProvider);
  }

  public static TincanStorage newInstance(BoxStore boxStore) {
    return new TincanStorage(boxStore);
  }
}
