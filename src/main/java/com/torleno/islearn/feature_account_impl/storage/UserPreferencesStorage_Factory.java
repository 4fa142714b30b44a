/*
 * Dagger factory producing UserPreferencesStorage, whose only dependency is a Context from the
 * injected provider.
 */
package com.torleno.islearn.feature_account_impl.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesStorage_Factory implements Factory<UserPreferencesStorage> {
  private final Provider<Context> contextProvider;

  public UserPreferencesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Pulls a Context per call and passes it to newInstance; the factory keeps no instance, so
   * repeated calls give separate UserPreferencesStorage objects.
   */
  @Override
  public UserPreferencesStorage get() {
    return newInstance(contextProvider.get());
  }

  public static UserPreferencesStorage_Factory create(Provider<Context> contextProvider) {
    return new UserPreferencesStorage_Factory(contextProvider);
  }

  public static UserPreferencesStorage newInstance(Context context) {
    return new UserPreferencesStorage(context);
  }
}
