/*
 * Dagger factory for the in-memory grade cache. get() takes an IUserProvider from the held
 * provider and builds a new cache on each call. Because the cache is @FeatureScope, Dagger caches
 * what this factory returns, and that is how the feature shares one cache; the factory does not do
 * it.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptRatingStateImMemoryCache_Factory implements Factory<AttemptRatingStateImMemoryCache> {
  private final Provider<IUserProvider> userProviderProvider;

  public AttemptRatingStateImMemoryCache_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public AttemptRatingStateImMemoryCache get() {
    return newInstance(userProviderProvider.get());
  }

  public static AttemptRatingStateImMemoryCache_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new AttemptRatingStateImMemoryCache_Factory(userProviderProvider);
  }

  public static AttemptRatingStateImMemoryCache newInstance(IUserProvider userProvider) {
    return new AttemptRatingStateImMemoryCache(userProvider);
  }
}
