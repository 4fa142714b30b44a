/*
 * Builds a TokenRefreshConfirmationSettings for Dagger from a single Context. create() wraps a
 * Context provider, and each get() asks that provider for a Context and passes it to newInstance.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRefreshConfirmationSettings_Factory implements Factory<TokenRefreshConfirmationSettings> {
  private final Provider<Context> contextProvider;

  public TokenRefreshConfirmationSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRefreshConfirmationSettings get() {
    // Every call constructs a new object, and the factory stores nothing, so any reuse of one
    // instance has to come from whatever wraps this factory.
    return newInstance(contextProvider.get());
  }

  public static TokenRefreshConfirmationSettings_Factory create(Provider<Context> contextProvider) {
    return new TokenRefreshConfirmationSettings_Factory(contextProvider);
  }

  public static TokenRefreshConfirmationSettings newInstance(Context context) {
    return new TokenRefreshConfirmationSettings(context);
  }
}
