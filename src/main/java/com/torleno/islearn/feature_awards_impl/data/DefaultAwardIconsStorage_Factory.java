/*
 * Dagger factory that creates a DefaultAwardIconsStorage over an ObjectBox BoxStore taken from its
 * provider on each get() call; create() and newInstance cover the two ways a component reaches it,
 * through a provider or with a store already in hand.
 */
package com.torleno.islearn.feature_awards_impl.data;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultAwardIconsStorage_Factory implements Factory<DefaultAwardIconsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public DefaultAwardIconsStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DefaultAwardIconsStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static DefaultAwardIconsStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new DefaultAwardIconsStorage_Factory(boxStoreProvider);
  }

  public static DefaultAwardIconsStorage newInstance(BoxStore boxStore) {
    return new DefaultAwardIconsStorage(boxStore);
  }
}
