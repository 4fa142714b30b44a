/*
 * Supplies LocalEnrollmentStorage objects built on a BoxStore. get() pulls the store from its
 * provider and calls newInstance, and create offers the same construction as the public
 * constructor.
 */
package com.torleno.islearn.corecontent.repository.enrollment;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalEnrollmentStorage_Factory implements Factory<LocalEnrollmentStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalEnrollmentStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalEnrollmentStorage get() {
    // Each invocation constructs a fresh LocalEnrollmentStorage; the factory itself holds no
    // instance between calls.
    return newInstance(boxStoreProvider.get());
  }

  public static LocalEnrollmentStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LocalEnrollmentStorage_Factory(boxStoreProvider);
  }

  public static LocalEnrollmentStorage newInstance(BoxStore boxStore) {
    return new LocalEnrollmentStorage(boxStore);
  }
}
