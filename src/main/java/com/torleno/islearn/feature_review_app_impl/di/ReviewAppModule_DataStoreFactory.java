/*
 * Provides the Preferences DataStore built by ReviewAppModule to Dagger. Unlike the other module
 * factories here, it also needs a Context. get() resolves the Context provider first, then passes
 * that Context to the module's dataStore method and rejects a null result.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewAppModule_DataStoreFactory implements Factory<DataStore<Preferences>> {
  private final ReviewAppModule module;

  private final Provider<Context> contextProvider;

  public ReviewAppModule_DataStoreFactory(ReviewAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is fetched on each get(), so the module receives whatever Context the provider
    // yields at that moment.
    return dataStore(module, contextProvider.get());
  }

  public static ReviewAppModule_DataStoreFactory create(ReviewAppModule module,
      Provider<Context> contextProvider) {
    return new ReviewAppModule_DataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> dataStore(ReviewAppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.dataStore(context));
  }
}
