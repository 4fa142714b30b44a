/*
 * Dagger factory for MyTeamState, which the module builds from the current IUserProvider. The
 * provider is held unresolved and read in each get(), so the IUserProvider is fetched only when a
 * state is requested, then passed to the static provideMyTeamState.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorDashboardModule_ProvideMyTeamStateFactory implements Factory<MyTeamState> {
  private final SupervisorDashboardModule module;

  /**
   * A Provider rather than the value, so constructing this factory does not yet need an
   * IUserProvider.
   */
  private final Provider<IUserProvider> userProviderProvider;

  public SupervisorDashboardModule_ProvideMyTeamStateFactory(SupervisorDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public MyTeamState get() {
    return provideMyTeamState(module, userProviderProvider.get());
  }

  public static SupervisorDashboardModule_ProvideMyTeamStateFactory create(SupervisorDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    return new SupervisorDashboardModule_ProvideMyTeamStateFactory(module, userProviderProvider);
  }

  public static MyTeamState provideMyTeamState(SupervisorDashboardModule instance, IUserProvider userProvider) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTeamState(userProvider));
  }
}
