/*
 * Builds an AuthorizationPreferences for Dagger from two inputs, a Context and a
 * TokenAuthPreferences, each read from its own provider only when get() runs.
 * TokenAuthPreferences_Factory in this package builds that second input from a Context alone.
 */
package com.torleno.islearn.feature_account_impl.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationPreferences_Factory implements Factory<AuthorizationPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenAuthPreferences> tokenAuthPreferencesProvider;

  public AuthorizationPreferences_Factory(Provider<Context> contextProvider,
      Provider<TokenAuthPreferences> tokenAuthPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.tokenAuthPreferencesProvider = tokenAuthPreferencesProvider;
  }

  @Override
  public AuthorizationPreferences get() {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // TokenAuthPreferences. If either provider throws, no AuthorizationPreferences is built.
    return newInstance(contextProvider.get(), tokenAuthPreferencesProvider.get());
  }

  public static AuthorizationPreferences_Factory create(Provider<Context> contextProvider,
      Provider<TokenAuthPreferences> tokenAuthPreferencesProvider) {
    return new AuthorizationPreferences_Factory(contextProvider, tokenAuthPreferencesProvider);
  }

  public static AuthorizationPreferences newInstance(Context context,
      TokenAuthPreferences tokenAuthPreferences) {
    return new AuthorizationPreferences(context, tokenAuthPreferences);
  }
}
