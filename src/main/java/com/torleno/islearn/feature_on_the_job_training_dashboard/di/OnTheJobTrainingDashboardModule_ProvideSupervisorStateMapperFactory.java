/*
 * Supplies a SupervisorStateMapper that the module builds from an IUserProvider. On each get() it
 * reads userProviderProvider and passes the result to provideSupervisorStateMapper. The mapper
 * thus gets whatever IUserProvider that Provider returns at that call, and the factory keeps
 * neither object.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingDashboardModule_ProvideSupervisorStateMapperFactory implements Factory<SupervisorStateMapper> {
  private final OnTheJobTrainingDashboardModule module;

  private final Provider<IUserProvider> userProviderProvider;

  public OnTheJobTrainingDashboardModule_ProvideSupervisorStateMapperFactory(OnTheJobTrainingDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public SupervisorStateMapper get() {
    // Reading the Provider inside get() means the IUserProvider is resolved only when a mapper is
    // requested.
    return provideSupervisorStateMapper(module, userProviderProvider.get());
  }

  public static OnTheJobTrainingDashboardModule_ProvideSupervisorStateMapperFactory create(OnTheJobTrainingDashboardModule module, Provider<IUserProvider> userProviderProvider) {
    return new OnTheJobTrainingDashboardModule_ProvideSupervisorStateMapperFactory(module, userProviderProvider);
  }

  public static SupervisorStateMapper provideSupervisorStateMapper(OnTheJobTrainingDashboardModule instance, IUserProvider userProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for the
    // mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideSupervisorStateMapper(userProvider));
  }
}
