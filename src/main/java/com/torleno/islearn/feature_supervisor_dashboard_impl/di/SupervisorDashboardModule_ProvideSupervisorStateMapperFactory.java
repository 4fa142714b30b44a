/*
 * Dagger factory for SupervisorStateMapper, built by the module from an IUserProvider. The steps
 * run in one order: create() or the constructor stores the module and the provider, get() resolves
 * the provider, and the static provideSupervisorStateMapper calls the module and throws on a null
 * result.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorDashboardModule_ProvideSupervisorStateMapperFactory implements Factory<SupervisorStateMapper> {
  private final SupervisorDashboardModule module;

  private final Provider<IUserProvider> userProviderProvider;

  public SupervisorDashboardModule_ProvideSupervisorStateMapperFactory(SupervisorDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public SupervisorStateMapper get() {
    // The provider is read on every call, so two get() calls may pass the module different
    // IUserProvider instances if that binding is unscoped.
    return provideSupervisorStateMapper(module, userProviderProvider.get());
  }

  public static SupervisorDashboardModule_ProvideSupervisorStateMapperFactory create(SupervisorDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    return new SupervisorDashboardModule_ProvideSupervisorStateMapperFactory(module, userProviderProvider);
  }

  public static SupervisorStateMapper provideSupervisorStateMapper(SupervisorDashboardModule instance, IUserProvider userProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupervisorStateMapper(userProvider));
  }
}
