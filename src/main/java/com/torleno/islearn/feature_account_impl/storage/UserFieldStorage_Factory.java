/*
 * Dagger factory that builds UserFieldStorage on top of an ObjectBox BoxStore supplied by a
 * provider.
 */
package com.torleno.islearn.feature_account_impl.storage;

import dagger.internal.Factory;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class UserFieldStorage_Factory implements Factory<UserFieldStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public UserFieldStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  /**
   * The BoxStore is looked up at call time; every call constructs a new UserFieldStorage over
   * whatever store the provider returns.
   */
  @Override
  public UserFieldStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static UserFieldStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new UserFieldStorage_Factory(boxStoreProvider);
  }

  public static UserFieldStorage newInstance(BoxStore boxStore) {
    return new UserFieldStorage(boxStore);
  }
}
