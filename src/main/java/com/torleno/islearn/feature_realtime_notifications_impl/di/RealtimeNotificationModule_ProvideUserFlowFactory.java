/*
 * Dagger factory for the user flow. get resolves IUserProvider and returns its userFlow through
 * RealtimeNotificationModule, so each call reads the property again rather than caching the flow.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class RealtimeNotificationModule_ProvideUserFlowFactory implements Factory<Flow<LearnUser>> {
  private final RealtimeNotificationModule module;

  /**
   * A provider of IUserProvider, not of the flow, so the user provider is looked up only when get
   * runs.
   */
  private final Provider<IUserProvider> userProvider;

  public RealtimeNotificationModule_ProvideUserFlowFactory(RealtimeNotificationModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Flow<LearnUser> get() {
    return provideUserFlow(module, userProvider.get());
  }

  public static RealtimeNotificationModule_ProvideUserFlowFactory create(RealtimeNotificationModule module,
      Provider<IUserProvider> userProvider) {
    return new RealtimeNotificationModule_ProvideUserFlowFactory(module, userProvider);
  }

  public static Flow<LearnUser> provideUserFlow(RealtimeNotificationModule instance, IUserProvider userProvider) {
    // Throws at once if userFlow is null, instead of handing null to MessagingSubscription.
    return Preconditions.checkNotNullFromProvides(instance.provideUserFlow(userProvider));
  }
}
