/*
 * Assembles DashboardItemCommonMapper, which shapes employee and department rows, from a
 * supervisor state mapper, a user provider and an item status mapper. The mapper uses the user
 * provider for two checks: whether a row belongs to the current user, and whether the user may
 * start group chats from a department row.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardItemCommonMapper_Factory implements Factory<DashboardItemCommonMapper> {
  private final Provider<SupervisorStateMapper> supervisorStateMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<ItemStatusMapper> itemStatusMapperProvider;

  public DashboardItemCommonMapper_Factory(Provider<SupervisorStateMapper> supervisorStateMapperProvider, Provider<IUserProvider> userProviderProvider, Provider<ItemStatusMapper> itemStatusMapperProvider) {
    this.supervisorStateMapperProvider = supervisorStateMapperProvider;
    this.userProviderProvider = userProviderProvider;
    this.itemStatusMapperProvider = itemStatusMapperProvider;
  }

  @Override
  public DashboardItemCommonMapper get() {
    // Dependencies are fetched in constructor order on every call. The mapper reads the user again
    // each time it maps a row, so no user is fixed when it is built.
    return newInstance(supervisorStateMapperProvider.get(), userProviderProvider.get(), itemStatusMapperProvider.get());
  }

  public static DashboardItemCommonMapper_Factory create(Provider<SupervisorStateMapper> supervisorStateMapperProvider, Provider<IUserProvider> userProviderProvider, Provider<ItemStatusMapper> itemStatusMapperProvider) {
    return new DashboardItemCommonMapper_Factory(supervisorStateMapperProvider, userProviderProvider, itemStatusMapperProvider);
  }

  public static DashboardItemCommonMapper newInstance(SupervisorStateMapper supervisorStateMapper, IUserProvider userProvider, ItemStatusMapper itemStatusMapper) {
    return new DashboardItemCommonMapper(supervisorStateMapper, userProvider, itemStatusMapper);
  }
}
