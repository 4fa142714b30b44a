/*
 * Dagger factory for OrgChartDataMapper, whose single dependency is an IUserLeaveStatusMapper from
 * the account feature's API. get resolves that provider on each call and constructs a new mapper
 * through newInstance, while create only captures the provider for later.
 */
package com.torleno.islearn.feature_org_chart_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgChartDataMapper_Factory implements Factory<OrgChartDataMapper> {
  private final Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider;

  public OrgChartDataMapper_Factory(Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    this.userLeaveStatusMapperProvider = userLeaveStatusMapperProvider;
  }

  @Override
  public OrgChartDataMapper get() {
    // Nothing is cached here: two get calls produce two mappers.
    return newInstance(userLeaveStatusMapperProvider.get());
  }

  public static OrgChartDataMapper_Factory create(Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    return new OrgChartDataMapper_Factory(userLeaveStatusMapperProvider);
  }

  public static OrgChartDataMapper newInstance(IUserLeaveStatusMapper userLeaveStatusMapper) {
    return new OrgChartDataMapper(userLeaveStatusMapper);
  }
}
