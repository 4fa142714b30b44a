/*
 * Supplies the Preferences DataStore by handing a Context to the module's provideDataStore; the
 * factory keeps the module and a Context provider.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final OnTheJobTrainingModule module;

  private final Provider<Context> contextProvider;

  public OnTheJobTrainingModule_ProvideDataStoreFactory(OnTheJobTrainingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is taken from its provider on every get, before the module is called.
    return provideDataStore(module, contextProvider.get());
  }

  public static OnTheJobTrainingModule_ProvideDataStoreFactory create(OnTheJobTrainingModule module, Provider<Context> contextProvider) {
    return new OnTheJobTrainingModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(OnTheJobTrainingModule instance, Context context) {
    // A null DataStore from the module fails here with NullPointerException instead of later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
