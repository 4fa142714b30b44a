/*
 * Supplies the Preferences DataStore by passing a Context, taken from its provider, to the
 * module's provideDataStore method.
 */
package com.torleno.islearn.feature_app_update.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppUpdateModule module;

  private final Provider<Context> contextProvider;

  public AppUpdateModule_ProvideDataStoreFactory(AppUpdateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The context is resolved on each get and handed straight to the module.
    return provideDataStore(module, contextProvider.get());
  }

  public static AppUpdateModule_ProvideDataStoreFactory create(AppUpdateModule module, Provider<Context> contextProvider) {
    return new AppUpdateModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(AppUpdateModule instance, Context context) {
    // A null DataStore from the module throws here rather than reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
