/*
 * Builds LocalCatalogStorage over an ObjectBox BoxStore, an enrollment properties store and a
 * UserContentItemMapper. The providers are stored once and resolved lazily: every get() queries
 * all three and calls the LocalCatalogStorage constructor through newInstance. Repeated get()
 * calls therefore give separate storages that may share whatever objects the providers return.
 */
package com.torleno.islearn.corecontent.repository.catalog;

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.repository.UserContentItemMapper;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalCatalogStorage_Factory implements Factory<LocalCatalogStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<UserContentItemMapper> contentItemMapperProvider;

  public LocalCatalogStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<UserContentItemMapper> contentItemMapperProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public LocalCatalogStorage get() {
    // Resolution order is BoxStore, then the enrollment properties store, then the mapper; an
    // exception from any provider ends get() with no storage built.
    return newInstance(boxStoreProvider.get(), enrollmentPropertiesStorageProvider.get(), contentItemMapperProvider.get());
  }

  public static LocalCatalogStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<UserContentItemMapper> contentItemMapperProvider) {
    return new LocalCatalogStorage_Factory(boxStoreProvider, enrollmentPropertiesStorageProvider, contentItemMapperProvider);
  }

  /**
   * Direct path that takes the three dependencies already resolved.
   */
  public static LocalCatalogStorage newInstance(BoxStore boxStore,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      UserContentItemMapper contentItemMapper) {
    return new LocalCatalogStorage(boxStore, enrollmentPropertiesStorage, contentItemMapper);
  }
}
