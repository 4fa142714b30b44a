/*
 * Dagger Factory whose get() returns a fresh use case from the no-argument constructor on every
 * call, while create() hands out the single lazily built factory kept in InstanceHolder.
 */
package com.torleno.islearn.feature_account_impl.domain.init;

import dagger.internal.Factory;

public final class PrepareYandexIdUrlUseCase_Factory implements Factory<PrepareYandexIdUrlUseCase> {
  @Override
  public PrepareYandexIdUrlUseCase get() {
    return newInstance();
  }

  public static PrepareYandexIdUrlUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers build the use case directly, without a factory object.
   */
  public static PrepareYandexIdUrlUseCase newInstance() {
    return new PrepareYandexIdUrlUseCase();
  }

  private static final class InstanceHolder {
    private static final PrepareYandexIdUrlUseCase_Factory INSTANCE = new PrepareYandexIdUrlUseCase_Factory();
  }
}
