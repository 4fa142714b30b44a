/*
 * Dagger factory for the argument-free ValidatePasswordUseCase: create returns one shared factory,
 * and every get builds a new use case.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase;

import dagger.internal.Factory;

public final class ValidatePasswordUseCase_Factory implements Factory<ValidatePasswordUseCase> {
  @Override
  public ValidatePasswordUseCase get() {
    return newInstance();
  }

  public static ValidatePasswordUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePasswordUseCase newInstance() {
    return new ValidatePasswordUseCase();
  }

  /**
   * Created on first use of create, through lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ValidatePasswordUseCase_Factory INSTANCE = new ValidatePasswordUseCase_Factory();
  }
}
