/*
 * Provides the feature's Preferences DataStore to Dagger by passing a Context from contextProvider
 * to TermsOfUseModule.provideTermsOfUseAcceptanceDataStore. The Context is resolved on each get,
 * not when the factory is built.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsOfUseModule_ProvideTermsOfUseAcceptanceDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final TermsOfUseModule module;

  private final Provider<Context> contextProvider;

  public TermsOfUseModule_ProvideTermsOfUseAcceptanceDataStoreFactory(TermsOfUseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Nothing is cached here: every get fetches a Context and calls the module again. A single
    // DataStore instance therefore relies on the module or on the binding's scope.
    return provideTermsOfUseAcceptanceDataStore(module, contextProvider.get());
  }

  public static TermsOfUseModule_ProvideTermsOfUseAcceptanceDataStoreFactory create(
      TermsOfUseModule module, Provider<Context> contextProvider) {
    return new TermsOfUseModule_ProvideTermsOfUseAcceptanceDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideTermsOfUseAcceptanceDataStore(
      TermsOfUseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTermsOfUseAcceptanceDataStore(context));
  }
}
