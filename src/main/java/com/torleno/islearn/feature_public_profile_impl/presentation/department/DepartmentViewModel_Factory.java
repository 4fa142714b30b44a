/*
 * Assembles a DepartmentViewModel from nine collaborators: its starting DepartmentState, a
 * filter-ID factory, an employees pager factory, the department gateway, the user provider, the
 * navigator, the org chart event bus, the child-department use case and the profile cache.
 * Construction only stores one provider per collaborator. get resolves all nine and passes them
 * through newInstance to the view model constructor in that order, and since nothing is cached
 * here, each get yields a new view model.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.department;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus;
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway;
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory;
import com.torleno.islearn.feature_public_profile_impl.di.EmployeesPagerFactory;
import com.torleno.islearn.feature_public_profile_impl.domain.GetChildDepartmentIdsUseCase;
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache;
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentViewModel_Factory implements Factory<DepartmentViewModel> {
  /**
   * Supplies the state the view model starts from; it is read once per view model, when get runs.
   */
  private final Provider<DepartmentState> initialStateProvider;

  private final Provider<IFilterIdsFactory> filterIdsFactoryProvider;

  private final Provider<EmployeesPagerFactory> pagerFactoryProvider;

  private final Provider<IDepartmentGateway> gatewayProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IPublicProfileNavigator> navigatorProvider;

  private final Provider<IOrgChartEventBus> eventBusProvider;

  private final Provider<GetChildDepartmentIdsUseCase> getChildDepartmentIdsProvider;

  private final Provider<PublicProfileCache> cacheProvider;

  /**
   * Only stores the providers; none is called until get, so building this factory does not yet
   * resolve any collaborator.
   */
  public DepartmentViewModel_Factory(Provider<DepartmentState> initialStateProvider, Provider<IFilterIdsFactory> filterIdsFactoryProvider, Provider<EmployeesPagerFactory> pagerFactoryProvider, Provider<IDepartmentGateway> gatewayProvider, Provider<IUserProvider> userProvider, Provider<IPublicProfileNavigator> navigatorProvider, Provider<IOrgChartEventBus> eventBusProvider, Provider<GetChildDepartmentIdsUseCase> getChildDepartmentIdsProvider, Provider<PublicProfileCache> cacheProvider) {
    this.initialStateProvider = initialStateProvider;
    this.filterIdsFactoryProvider = filterIdsFactoryProvider;
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.getChildDepartmentIdsProvider = getChildDepartmentIdsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DepartmentViewModel get() {
    // Providers are called left to right in parameter order, each once per get; for example, two
    // get calls ask initialStateProvider twice and build two separate view models.
    return newInstance(initialStateProvider.get(), filterIdsFactoryProvider.get(), pagerFactoryProvider.get(), gatewayProvider.get(), userProvider.get(), navigatorProvider.get(), eventBusProvider.get(), getChildDepartmentIdsProvider.get(), cacheProvider.get());
  }

  public static DepartmentViewModel_Factory create(Provider<DepartmentState> initialStateProvider, Provider<IFilterIdsFactory> filterIdsFactoryProvider, Provider<EmployeesPagerFactory> pagerFactoryProvider, Provider<IDepartmentGateway> gatewayProvider, Provider<IUserProvider> userProvider, Provider<IPublicProfileNavigator> navigatorProvider, Provider<IOrgChartEventBus> eventBusProvider, Provider<GetChildDepartmentIdsUseCase> getChildDepartmentIdsProvider, Provider<PublicProfileCache> cacheProvider) {
    return new DepartmentViewModel_Factory(initialStateProvider, filterIdsFactoryProvider, pagerFactoryProvider, gatewayProvider, userProvider, navigatorProvider, eventBusProvider, getChildDepartmentIdsProvider, cacheProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, skipping the
   * providers.
   */
  public static DepartmentViewModel newInstance(DepartmentState initialState, IFilterIdsFactory filterIdsFactory, EmployeesPagerFactory pagerFactory, IDepartmentGateway gateway, IUserProvider userProvider, IPublicProfileNavigator navigator, IOrgChartEventBus eventBus, GetChildDepartmentIdsUseCase getChildDepartmentIds, PublicProfileCache cache) {
    return new DepartmentViewModel(initialState, filterIdsFactory, pagerFactory, gateway, userProvider, navigator, eventBus, getChildDepartmentIds, cache);
  }
}
