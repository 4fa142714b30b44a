/*
 * Exposes LoginBySSOViewModel_Factory through ILoginBySSOViewModelFactory, so the string key is
 * passed at call time.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ILoginBySSOViewModelFactory_Impl implements ILoginBySSOViewModelFactory {
  private final LoginBySSOViewModel_Factory delegateFactory;

  ILoginBySSOViewModelFactory_Impl(LoginBySSOViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginBySSOViewModel get(String key) {
    return delegateFactory.get(key);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the provider returns that same adapter every time,
   * while a new view model is still built on each get(key).
   */
  public static Provider<ILoginBySSOViewModelFactory> create(
      LoginBySSOViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ILoginBySSOViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create(), but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<ILoginBySSOViewModelFactory> createFactoryProvider(
      LoginBySSOViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ILoginBySSOViewModelFactory_Impl(delegateFactory));
  }
}
