/*
 * Builds a TokenAuthPreferences for Dagger from a Context alone, fetching that Context from
 * contextProvider anew on each get().
 */
package com.torleno.islearn.feature_account_impl.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthPreferences_Factory implements Factory<TokenAuthPreferences> {
  private final Provider<Context> contextProvider;

  public TokenAuthPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenAuthPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static TokenAuthPreferences_Factory create(Provider<Context> contextProvider) {
    return new TokenAuthPreferences_Factory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context. It skips the provider and passes
   * the argument straight to the constructor without a null check.
   */
  public static TokenAuthPreferences newInstance(Context context) {
    return new TokenAuthPreferences(context);
  }
}
