/*
 * Supplies the preferences DataStore that CoreFeatureModule builds from an injected Context. get()
 * fetches the Context from its provider and calls the module on every call, so any single-instance
 * behaviour has to come from the module or from the binding's scope.
 */
package com.torleno.islearn.corefeature.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreFeatureModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final CoreFeatureModule module;

  private final Provider<Context> contextProvider;

  public CoreFeatureModule_ProvideDataStoreFactory(CoreFeatureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(module, contextProvider.get());
  }

  public static CoreFeatureModule_ProvideDataStoreFactory create(CoreFeatureModule module,
      Provider<Context> contextProvider) {
    return new CoreFeatureModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(CoreFeatureModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails where the object is created rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
