/*
 * Builds MarkAsViewedUseCase from a CoroutineContextProvider, whose io context the use case
 * switches to, and the IBirthdaysStorage in which it marks seen birthdays.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAsViewedUseCase_Factory implements Factory<MarkAsViewedUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IBirthdaysStorage> storageProvider;

  public MarkAsViewedUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IBirthdaysStorage> storageProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MarkAsViewedUseCase get() {
    // Both Providers are resolved on each call, so every get gives a new use case.
    return newInstance(coroutineContextProvider.get(), storageProvider.get());
  }

  public static MarkAsViewedUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IBirthdaysStorage> storageProvider) {
    return new MarkAsViewedUseCase_Factory(coroutineContextProvider, storageProvider);
  }

  /**
   * Parameter order follows the constructor: context provider first, storage second.
   */
  public static MarkAsViewedUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IBirthdaysStorage storage) {
    return new MarkAsViewedUseCase(coroutineContextProvider, storage);
  }
}
