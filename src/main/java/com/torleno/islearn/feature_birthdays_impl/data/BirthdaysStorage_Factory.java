/*
 * Builds BirthdaysStorage for Dagger: get takes a BoxStore and a BirthdaysMapper from their
 * providers on every call and hands them to newInstance, so each get makes a new storage.
 */
package com.torleno.islearn.feature_birthdays_impl.data;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class BirthdaysStorage_Factory implements Factory<BirthdaysStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<BirthdaysMapper> mapperProvider;

  public BirthdaysStorage_Factory(Provider<BoxStore> boxStoreProvider, Provider<BirthdaysMapper> mapperProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BirthdaysStorage get() {
    return newInstance(boxStoreProvider.get(), mapperProvider.get());
  }

  public static BirthdaysStorage_Factory create(Provider<BoxStore> boxStoreProvider, Provider<BirthdaysMapper> mapperProvider) {
    return new BirthdaysStorage_Factory(boxStoreProvider, mapperProvider);
  }

  /**
   * Also usable directly when both values are at hand.
   */
  public static BirthdaysStorage newInstance(BoxStore boxStore, BirthdaysMapper mapper) {
    return new BirthdaysStorage(boxStore, mapper);
  }
}
