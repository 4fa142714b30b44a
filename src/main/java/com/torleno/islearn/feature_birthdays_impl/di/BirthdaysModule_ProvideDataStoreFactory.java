/*
 * Hands the graph a preferences DataStore built by BirthdaysModule from an Android Context. get
 * resolves the context from its Provider and forwards to the static provideDataStore, which checks
 * the result for null.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthdaysModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final BirthdaysModule module;

  private final Provider<Context> contextProvider;

  public BirthdaysModule_ProvideDataStoreFactory(BirthdaysModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Every call reaches the module again; whether one store is shared depends on how the
    // component wraps this factory.
    return provideDataStore(module, contextProvider.get());
  }

  public static BirthdaysModule_ProvideDataStoreFactory create(BirthdaysModule module, Provider<Context> contextProvider) {
    return new BirthdaysModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(BirthdaysModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
