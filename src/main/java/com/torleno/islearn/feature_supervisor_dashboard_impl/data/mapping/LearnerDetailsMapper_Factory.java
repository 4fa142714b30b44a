/*
 * Dagger factory for LearnerDetailsMapper, whose only dependency is an IUserLeaveStatusMapper.
 * Each get() takes a leave-status mapper from the stored provider and hands it to newInstance(),
 * so every call builds a new LearnerDetailsMapper. create() is the static entry that wraps a
 * provider in a factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerDetailsMapper_Factory implements Factory<LearnerDetailsMapper> {
  private final Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider;

  public LearnerDetailsMapper_Factory(Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    this.userLeaveStatusMapperProvider = userLeaveStatusMapperProvider;
  }

  @Override
  public LearnerDetailsMapper get() {
    // The provider is asked again on each call rather than once at construction.
    return newInstance(userLeaveStatusMapperProvider.get());
  }

  public static LearnerDetailsMapper_Factory create(Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    return new LearnerDetailsMapper_Factory(userLeaveStatusMapperProvider);
  }

  public static LearnerDetailsMapper newInstance(IUserLeaveStatusMapper userLeaveStatusMapper) {
    return new LearnerDetailsMapper(userLeaveStatusMapper);
  }
}
