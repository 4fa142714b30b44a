/*
 * Dagger factory for the user Flow. Each get fetches IUserProvider from its provider and returns
 * that provider's userFlow through ProfileModule, null-checked by checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_profile_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import kotlinx.coroutines.flow.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideUserFlowFactory implements Factory<Flow<LearnUser>> {
  private final ProfileModule module;

  private final Provider<IUserProvider> userProvider;

  public ProfileModule_ProvideUserFlowFactory(ProfileModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Flow<LearnUser> get() {
    // The Flow object is returned as is; this factory never collects it.
    return provideUserFlow(module, userProvider.get());
  }

  public static ProfileModule_ProvideUserFlowFactory create(ProfileModule module, Provider<IUserProvider> userProvider) {
    return new ProfileModule_ProvideUserFlowFactory(module, userProvider);
  }

  /**
   * Takes an IUserProvider that is already resolved, so callers holding one can skip the provider.
   */
  public static Flow<LearnUser> provideUserFlow(ProfileModule instance, IUserProvider userProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserFlow(userProvider));
  }
}
