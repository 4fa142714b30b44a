/*
 * Dagger factory for PasswordChangeReducer. It keeps a Provider for the nested
 * PasswordCreationReducer and, on each get, builds a new reducer around an instance drawn from it.
 */
package com.torleno.islearn.feature_password_change_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeReducer_Factory implements Factory<PasswordChangeReducer> {
  private final Provider<PasswordCreationReducer> passwordCreationReducerProvider;

  public PasswordChangeReducer_Factory(Provider<PasswordCreationReducer> passwordCreationReducerProvider) {
    this.passwordCreationReducerProvider = passwordCreationReducerProvider;
  }

  @Override
  public PasswordChangeReducer get() {
    // The nested reducer is drawn from its provider at every get, not once when the factory is
    // built.
    return newInstance(passwordCreationReducerProvider.get());
  }

  public static PasswordChangeReducer_Factory create(Provider<PasswordCreationReducer> passwordCreationReducerProvider) {
    return new PasswordChangeReducer_Factory(passwordCreationReducerProvider);
  }

  public static PasswordChangeReducer newInstance(PasswordCreationReducer passwordCreationReducer) {
    return new PasswordChangeReducer(passwordCreationReducer);
  }
}
