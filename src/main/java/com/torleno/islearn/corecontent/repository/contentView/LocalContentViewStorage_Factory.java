/*
 * Supplies LocalContentViewStorage objects whose only dependency is a BoxStore. get() resolves the
 * BoxStore provider and passes the result to newInstance, which constructs a new storage on every
 * call.
 */
package com.torleno.islearn.corecontent.repository.contentView;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalContentViewStorage_Factory implements Factory<LocalContentViewStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalContentViewStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalContentViewStorage get() {
    // The provider is asked again on each call, so every new storage wraps whichever BoxStore the
    // provider yields at that moment.
    return newInstance(boxStoreProvider.get());
  }

  public static LocalContentViewStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LocalContentViewStorage_Factory(boxStoreProvider);
  }

  public static LocalContentViewStorage newInstance(BoxStore boxStore) {
    return new LocalContentViewStorage(boxStore);
  }
}
