/*
 * Assigns LearnerRequestsFragment's currentDateProvider field for Dagger, taking the value from a
 * provider when injectMembers runs.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.learners;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnerRequestsFragment_MembersInjector implements MembersInjector<LearnerRequestsFragment> {
  private final Provider<IThreeTenDateProvider> currentDateProviderProvider;

  public LearnerRequestsFragment_MembersInjector(Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    this.currentDateProviderProvider = currentDateProviderProvider;
  }

  public static MembersInjector<LearnerRequestsFragment> create(Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    return new LearnerRequestsFragment_MembersInjector(currentDateProviderProvider);
  }

  @Override
  public void injectMembers(LearnerRequestsFragment instance) {
    // Asks the provider again on each injection; the provider's scoping decides whether fragments
    // share one date provider.
    injectCurrentDateProvider(instance, currentDateProviderProvider.get());
  }

  /**
   * Sets the fragment's lateinit field directly, so it can also be called with a date provider
   * already in hand.
   */
  public static void injectCurrentDateProvider(LearnerRequestsFragment instance, IThreeTenDateProvider currentDateProvider) {
    instance.currentDateProvider = currentDateProvider;
  }
}
