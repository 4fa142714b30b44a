/*
 * Dagger factory that builds ComplaintStorage from a BoxStore and a ComplaintMapper, each taken
 * from its own provider.
 */
package com.torleno.islearn.feature_terms_of_use.data.storage;

import com.torleno.islearn.feature_terms_of_use.data.ComplaintMapper;
import io.objectbox.BoxStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintStorage_Factory implements Factory<ComplaintStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ComplaintMapper> mapperProvider;

  public ComplaintStorage_Factory(Provider<BoxStore> boxStoreProvider, Provider<ComplaintMapper> mapperProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ComplaintStorage get() {
    // Both providers are asked on each get, so a new storage is built each time. Sharing of the
    // store and mapper depends on the providers' scoping.
    return newInstance(boxStoreProvider.get(), mapperProvider.get());
  }

  public static ComplaintStorage_Factory create(Provider<BoxStore> boxStoreProvider, Provider<ComplaintMapper> mapperProvider) {
    return new ComplaintStorage_Factory(boxStoreProvider, mapperProvider);
  }

  /**
   * Builds the storage directly from given dependencies, in the order store, then mapper.
   */
  public static ComplaintStorage newInstance(BoxStore boxStore, ComplaintMapper mapper) {
    return new ComplaintStorage(boxStore, mapper);
  }
}
