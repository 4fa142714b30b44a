/*
 * Dagger factory that asks LoginModule for a Preferences DataStore, passing a Context fetched from
 * its provider on every get.
 */
package com.torleno.islearn.feature_account_impl.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvidesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesDataStoreFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is taken on each call, so the provider decides which context instance is passed
    // in.
    return providesDataStore(module, contextProvider.get());
  }

  public static LoginModule_ProvidesDataStoreFactory create(LoginModule module, Provider<Context> contextProvider) {
    return new LoginModule_ProvidesDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> providesDataStore(LoginModule instance, Context context) {
    // A null from the module method becomes an immediate exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesDataStore(context));
  }
}
