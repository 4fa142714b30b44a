/*
 * Builds SessionSummaryMapper for injection from a provider of IUserProvider. Each get asks the
 * provider for a user provider and creates a new mapper, so the provider decides whether one is
 * shared. newInstance builds a mapper directly from a user provider that is already at hand.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionSummaryMapper_Factory implements Factory<SessionSummaryMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public SessionSummaryMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public SessionSummaryMapper get() {
    return newInstance(userProviderProvider.get());
  }

  public static SessionSummaryMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new SessionSummaryMapper_Factory(userProviderProvider);
  }

  public static SessionSummaryMapper newInstance(IUserProvider userProvider) {
    return new SessionSummaryMapper(userProvider);
  }
}
