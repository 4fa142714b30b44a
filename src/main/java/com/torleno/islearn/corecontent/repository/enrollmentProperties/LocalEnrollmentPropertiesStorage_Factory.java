/*
 * Supplies LocalEnrollmentPropertiesStorage objects that need only a BoxStore. The factory keeps
 * the store's provider, and on each get() it resolves the provider and hands the store to
 * newInstance, which runs the storage constructor.
 */
package com.torleno.islearn.corecontent.repository.enrollmentProperties;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalEnrollmentPropertiesStorage_Factory implements Factory<LocalEnrollmentPropertiesStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalEnrollmentPropertiesStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalEnrollmentPropertiesStorage get() {
    // The BoxStore is resolved lazily here, not when the factory is created, so the store only has
    // to be obtainable by the time a storage is first requested.
    return newInstance(boxStoreProvider.get());
  }

  public static LocalEnrollmentPropertiesStorage_Factory create(
      Provider<BoxStore> boxStoreProvider) {
    return new LocalEnrollmentPropertiesStorage_Factory(boxStoreProvider);
  }

  public static LocalEnrollmentPropertiesStorage newInstance(BoxStore boxStore) {
    return new LocalEnrollmentPropertiesStorage(boxStore);
  }
}
