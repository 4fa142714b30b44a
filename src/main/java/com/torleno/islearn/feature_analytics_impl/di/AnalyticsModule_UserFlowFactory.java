/*
 * Builds a Flow of LearnUser for Dagger by passing an IUserProvider to AnalyticsModule.userFlow.
 * The factory keeps the module and a provider for IUserProvider. On each get() it resolves the
 * user provider, hands it to the static userFlow helper, and null-checks the flow the module
 * returns.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class AnalyticsModule_UserFlowFactory implements Factory<Flow<LearnUser>> {
  private final AnalyticsModule module;

  private final Provider<IUserProvider> userProvider;

  public AnalyticsModule_UserFlowFactory(AnalyticsModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Flow<LearnUser> get() {
    // The IUserProvider is looked up on every call, not once at construction.
    return userFlow(module, userProvider.get());
  }

  public static AnalyticsModule_UserFlowFactory create(AnalyticsModule module,
      Provider<IUserProvider> userProvider) {
    return new AnalyticsModule_UserFlowFactory(module, userProvider);
  }

  public static Flow<LearnUser> userFlow(AnalyticsModule instance, IUserProvider userProvider) {
    return Preconditions.checkNotNullFromProvides(instance.userFlow(userProvider));
  }
}
