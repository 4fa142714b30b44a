/*
 * A Dagger Factory for MyTeamItemCommonMapper. It holds Providers for the supervisor state mapper,
 * the user provider and the status string mapper. Each get() takes one instance from each and
 * builds the row mapper. create makes the factory from the three Providers, and newInstance builds
 * the mapper from instances already in hand.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamItemCommonMapper_Factory implements Factory<MyTeamItemCommonMapper> {
  private final Provider<SupervisorStateMapper> supervisorStateMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<StatusStringMapper> statusMapperProvider;

  public MyTeamItemCommonMapper_Factory(Provider<SupervisorStateMapper> supervisorStateMapperProvider, Provider<IUserProvider> userProviderProvider, Provider<StatusStringMapper> statusMapperProvider) {
    this.supervisorStateMapperProvider = supervisorStateMapperProvider;
    this.userProviderProvider = userProviderProvider;
    this.statusMapperProvider = statusMapperProvider;
  }

  @Override
  public MyTeamItemCommonMapper get() {
    // A new mapper is made on every call. The user is read from the user provider each time a row
    // is mapped, not here, so the rows follow the current user's permissions.
    return newInstance(supervisorStateMapperProvider.get(), userProviderProvider.get(), statusMapperProvider.get());
  }

  public static MyTeamItemCommonMapper_Factory create(Provider<SupervisorStateMapper> supervisorStateMapperProvider, Provider<IUserProvider> userProviderProvider, Provider<StatusStringMapper> statusMapperProvider) {
    return new MyTeamItemCommonMapper_Factory(supervisorStateMapperProvider, userProviderProvider, statusMapperProvider);
  }

  public static MyTeamItemCommonMapper newInstance(SupervisorStateMapper supervisorStateMapper, IUserProvider userProvider, StatusStringMapper statusMapper) {
    return new MyTeamItemCommonMapper(supervisorStateMapper, userProvider, statusMapper);
  }
}
