/*
 * Builds ChartExecutor instances for Dagger from eleven providers, one for each constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() pulls one value from every provider and hands them to newInstance in
 * constructor order. newInstance is the single place that calls the ChartExecutor constructor, so
 * code that already holds the dependencies can call it directly without providers.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_org_chart_impl.analytics.AnalyticsSender;
import com.torleno.islearn.feature_org_chart_impl.domain.IDiagramGateway;
import com.torleno.islearn.feature_org_chart_impl.domain.IFilterGateway;
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus;
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory.FilterIdsFactory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentsNodeMapper;
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway;
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds;
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartExecutor_Factory implements Factory<ChartExecutor> {
  /**
   * Two providers share the Pager type and are told apart only by position, so the employee-list
   * pager must stay first everywhere and the search pager second.
   */
  private final Provider<Pager> employeeListPagerProvider;

  private final Provider<Pager> searchPagerProvider;

  private final Provider<IDiagramGateway> diagramGatewayProvider;

  private final Provider<IFilterGateway> filterGatewayProvider;

  private final Provider<DepartmentsNodeMapper> departmentsNodeMapperProvider;

  private final Provider<IDepartmentGateway> departmentGatewayProvider;

  private final Provider<FilterIdsFactory> filterIdsFactoryProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<OrgChartEventBus> eventBusProvider;

  private final Provider<IOrgChartNavigator> navigatorProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null, so a missing
   * dependency shows up only when get() runs.
   */
  public ChartExecutor_Factory(
      Provider<Pager> employeeListPagerProvider,
      Provider<Pager> searchPagerProvider,
      Provider<IDiagramGateway> diagramGatewayProvider,
      Provider<IFilterGateway> filterGatewayProvider,
      Provider<DepartmentsNodeMapper> departmentsNodeMapperProvider,
      Provider<IDepartmentGateway> departmentGatewayProvider,
      Provider<FilterIdsFactory> filterIdsFactoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<OrgChartEventBus> eventBusProvider, Provider<IOrgChartNavigator> navigatorProvider) {
    this.employeeListPagerProvider = employeeListPagerProvider;
    this.searchPagerProvider = searchPagerProvider;
    this.diagramGatewayProvider = diagramGatewayProvider;
    this.filterGatewayProvider = filterGatewayProvider;
    this.departmentsNodeMapperProvider = departmentsNodeMapperProvider;
    this.departmentGatewayProvider = departmentGatewayProvider;
    this.filterIdsFactoryProvider = filterIdsFactoryProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Each call invokes get() on all eleven providers in field order and builds a new ChartExecutor.
   * Whether the pieces are shared between executors depends only on the providers supplied. If any
   * provider throws, no executor is created.
   */
  @Override
  public ChartExecutor get() {
    return newInstance(employeeListPagerProvider.get(), searchPagerProvider.get(), diagramGatewayProvider.get(), filterGatewayProvider.get(), departmentsNodeMapperProvider.get(), departmentGatewayProvider.get(), filterIdsFactoryProvider.get(), analyticsSenderProvider.get(), emptyListImageFeatureToggleProvider.get(), eventBusProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It adds no caching, so every call yields a distinct
   * factory around the same providers.
   */
  public static ChartExecutor_Factory create(
      Provider<Pager> employeeListPagerProvider,
      Provider<Pager> searchPagerProvider,
      Provider<IDiagramGateway> diagramGatewayProvider,
      Provider<IFilterGateway> filterGatewayProvider,
      Provider<DepartmentsNodeMapper> departmentsNodeMapperProvider,
      Provider<IDepartmentGateway> departmentGatewayProvider,
      Provider<FilterIdsFactory> filterIdsFactoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<OrgChartEventBus> eventBusProvider, Provider<IOrgChartNavigator> navigatorProvider) {
    return new ChartExecutor_Factory(employeeListPagerProvider, searchPagerProvider, diagramGatewayProvider, filterGatewayProvider, departmentsNodeMapperProvider, departmentGatewayProvider, filterIdsFactoryProvider, analyticsSenderProvider, emptyListImageFeatureToggleProvider, eventBusProvider, navigatorProvider);
  }

  public static ChartExecutor newInstance(
      Pager employeeListPager,
      Pager searchPager, IDiagramGateway diagramGateway,
      IFilterGateway filterGateway, DepartmentsNodeMapper departmentsNodeMapper,
      IDepartmentGateway departmentGateway, FilterIdsFactory filterIdsFactory,
      AnalyticsSender analyticsSender,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle, OrgChartEventBus eventBus,
      IOrgChartNavigator navigator) {
    // Arguments follow the exact order of the ChartExecutor constructor. Two of them are Pager, so
    // swapping them would still compile but would give each list the other's pager.
    return new ChartExecutor(employeeListPager, searchPager, diagramGateway, filterGateway, departmentsNodeMapper, departmentGateway, filterIdsFactory, analyticsSender, emptyListImageFeatureToggle, eventBus, navigator);
  }
}
