/*
 * Dagger factory for the argument-free PasswordCreationReducer: create returns one shared factory,
 * and every get builds a new reducer.
 */
package com.torleno.islearn.feature_password_change_impl.presentation;

import dagger.internal.Factory;

public final class PasswordCreationReducer_Factory implements Factory<PasswordCreationReducer> {
  @Override
  public PasswordCreationReducer get() {
    return newInstance();
  }

  public static PasswordCreationReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordCreationReducer newInstance() {
    return new PasswordCreationReducer();
  }

  /**
   * Created on first use of create, through lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PasswordCreationReducer_Factory INSTANCE = new PasswordCreationReducer_Factory();
  }
}
