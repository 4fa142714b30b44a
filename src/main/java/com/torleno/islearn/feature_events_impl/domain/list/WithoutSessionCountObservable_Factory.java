/*
 * Creates WithoutSessionCountObservable from the user provider and the training list cache.
 * TrainingListCache is also a dependency of GetEventListUseCase, so if the graph binds it as a
 * single instance, both objects read the same cached training list. get() resolves both providers
 * on every call and builds a new instance through newInstance.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithoutSessionCountObservable_Factory implements Factory<WithoutSessionCountObservable> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<TrainingListCache> cacheProvider;

  public WithoutSessionCountObservable_Factory(Provider<IUserProvider> userProvider,
      Provider<TrainingListCache> cacheProvider) {
    this.userProvider = userProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WithoutSessionCountObservable get() {
    return newInstance(userProvider.get(), cacheProvider.get());
  }

  public static WithoutSessionCountObservable_Factory create(
      Provider<IUserProvider> userProvider, Provider<TrainingListCache> cacheProvider) {
    return new WithoutSessionCountObservable_Factory(userProvider, cacheProvider);
  }

  public static WithoutSessionCountObservable newInstance(IUserProvider userProvider,
      TrainingListCache cache) {
    return new WithoutSessionCountObservable(userProvider, cache);
  }
}
