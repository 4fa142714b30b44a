/*
 * Builds CheckDebugEnabledUseCase for Dagger from a provider of IUserProvider. get fetches the
 * user provider when it runs and passes it to the constructor through newInstance, so each call
 * yields a new use case. create and the constructor only store the provider.
 */
package com.torleno.islearn.settings.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckDebugEnabledUseCase_Factory implements Factory<CheckDebugEnabledUseCase> {
  private final Provider<IUserProvider> userProviderProvider;

  public CheckDebugEnabledUseCase_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public CheckDebugEnabledUseCase get() {
    return newInstance(userProviderProvider.get());
  }

  public static CheckDebugEnabledUseCase_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new CheckDebugEnabledUseCase_Factory(userProviderProvider);
  }

  public static CheckDebugEnabledUseCase newInstance(IUserProvider userProvider) {
    return new CheckDebugEnabledUseCase(userProvider);
  }
}
