/*
 * A Dagger factory for EmployeeRepository, which takes an IEmployeeGateway, an
 * IPublicProfileGateway and an IUserProvider. get() pulls each one from its provider and hands
 * them to newInstance() in that order, and newInstance() passes them to the constructor.
 */
package com.torleno.islearn.feature_public_profile_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeGateway;
import com.torleno.islearn.feature_public_profile_impl.domain.IPublicProfileGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeRepository_Factory implements Factory<EmployeeRepository> {
  /**
   * Supplies the IEmployeeGateway that the repository receives as its org chart gateway.
   */
  private final Provider<IEmployeeGateway> orgChartGatewayProvider;

  private final Provider<IPublicProfileGateway> publicProfileGatewayProvider;

  private final Provider<IUserProvider> userProvider;

  public EmployeeRepository_Factory(Provider<IEmployeeGateway> orgChartGatewayProvider, Provider<IPublicProfileGateway> publicProfileGatewayProvider, Provider<IUserProvider> userProvider) {
    this.orgChartGatewayProvider = orgChartGatewayProvider;
    this.publicProfileGatewayProvider = publicProfileGatewayProvider;
    this.userProvider = userProvider;
  }

  /**
   * Each call asks all three providers again and builds a new EmployeeRepository.
   */
  @Override
  public EmployeeRepository get() {
    return newInstance(orgChartGatewayProvider.get(), publicProfileGatewayProvider.get(), userProvider.get());
  }

  public static EmployeeRepository_Factory create(Provider<IEmployeeGateway> orgChartGatewayProvider, Provider<IPublicProfileGateway> publicProfileGatewayProvider, Provider<IUserProvider> userProvider) {
    return new EmployeeRepository_Factory(orgChartGatewayProvider, publicProfileGatewayProvider, userProvider);
  }

  /**
   * Builds the repository straight from the three dependencies, in constructor order, with no
   * providers involved.
   */
  public static EmployeeRepository newInstance(IEmployeeGateway orgChartGateway, IPublicProfileGateway publicProfileGateway, IUserProvider userProvider) {
    return new EmployeeRepository(orgChartGateway, publicProfileGateway, userProvider);
  }
}
