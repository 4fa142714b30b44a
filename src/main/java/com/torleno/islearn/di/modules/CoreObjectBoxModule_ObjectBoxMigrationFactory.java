/*
 * Supplies an ObjectBoxMigration to Dagger. On each get() it resolves an application Context and a
 * BoxStore from their providers, hands both to CoreObjectBoxModule.objectBoxMigration, and rejects
 * a null result.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class CoreObjectBoxModule_ObjectBoxMigrationFactory implements Factory<ObjectBoxMigration> {
  /**
   * The module whose objectBoxMigration method builds every result; the factory keeps this same
   * reference for its whole lifetime.
   */
  private final CoreObjectBoxModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BoxStore> boxStoreProvider;

  public CoreObjectBoxModule_ObjectBoxMigrationFactory(CoreObjectBoxModule module,
      Provider<Context> applicationContextProvider, Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ObjectBoxMigration get() {
    // Java evaluates arguments left to right, so the Context is resolved before the BoxStore. The
    // factory keeps no instance, so every call reaches the module again.
    return objectBoxMigration(module, applicationContextProvider.get(), boxStoreProvider.get());
  }

  public static CoreObjectBoxModule_ObjectBoxMigrationFactory create(CoreObjectBoxModule module,
      Provider<Context> applicationContextProvider, Provider<BoxStore> boxStoreProvider) {
    return new CoreObjectBoxModule_ObjectBoxMigrationFactory(module, applicationContextProvider, boxStoreProvider);
  }

  public static ObjectBoxMigration objectBoxMigration(CoreObjectBoxModule module,
      Context applicationContext, BoxStore boxStore) {
    // If the module returns null, this throws a NullPointerException carrying the message rather
    // than letting null be injected.
    return Preconditions.checkNotNull(module.objectBoxMigration(applicationContext, boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
