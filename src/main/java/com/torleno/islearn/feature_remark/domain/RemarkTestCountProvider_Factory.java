/*
 * Builds RemarkTestCountProvider instances for Dagger from three providers, one for each
 * constructor argument. get resolves each provider and passes the results to newInstance. create
 * and newInstance are the static entry points: create wires a factory from providers, and
 * newInstance builds an instance from values already in hand.
 */
package com.torleno.islearn.feature_remark.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemarkTestCountProvider_Factory implements Factory<RemarkTestCountProvider> {
  private final Provider<GetRemarkTestsCountUseCase> getRemarkTestsCountProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemarkTestCountProvider_Factory(Provider<GetRemarkTestsCountUseCase> getRemarkTestsCountProvider, Provider<IUserProvider> userProviderProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.getRemarkTestsCountProvider = getRemarkTestsCountProvider;
    this.userProviderProvider = userProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemarkTestCountProvider get() {
    // Each call asks every provider again and constructs a new RemarkTestCountProvider, which
    // starts its own collection of the user flow. This factory keeps no instance.
    return newInstance(getRemarkTestsCountProvider.get(), userProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static RemarkTestCountProvider_Factory create(Provider<GetRemarkTestsCountUseCase> getRemarkTestsCountProvider, Provider<IUserProvider> userProviderProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemarkTestCountProvider_Factory(getRemarkTestsCountProvider, userProviderProvider, coroutineScopeProvider);
  }

  /**
   * Does no more than call the constructor, so the three arguments must be in the constructor's
   * order.
   */
  public static RemarkTestCountProvider newInstance(GetRemarkTestsCountUseCase getRemarkTestsCount, IUserProvider userProvider, CoroutineScope coroutineScope) {
    return new RemarkTestCountProvider(getRemarkTestsCount, userProvider, coroutineScope);
  }
}
