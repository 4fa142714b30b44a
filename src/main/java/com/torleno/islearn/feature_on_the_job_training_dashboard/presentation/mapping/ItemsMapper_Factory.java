/*
 * Supplies ItemsMapper instances to Dagger from seven dependencies, covering statistics, Employee
 * searching and subordination filtering, row adding, the empty-list image toggle, tab filters and
 * the current user. The constructor only stores the providers, so building the factory resolves
 * nothing. Every get() requests one value from each provider, in field order, and passes them to
 * newInstance, which calls the ItemsMapper constructor. SearchItemsMapper_Factory takes the same
 * Employee-typed searcher and filter types.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  private final Provider<StatisticsCalculator> statisticsCalculatorProvider;

  /**
   * Typed to Employee, as in SearchItemsMapper_Factory; the type argument must match the
   * ItemsMapper constructor or the call in newInstance does not compile.
   */
  private final Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider;

  private final Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider;

  /**
   * The same delegate type that QueryConditionsMapper_Factory passes to QueryConditionsMapper.
   */
  private final Provider<DashboardItemAddDelegate> addDelegateProvider;

  private final Provider<IEmptyListImageFeatureToggle> imageFeatureToggleProvider;

  private final Provider<TabFilterItemMapper> tabFilterItemMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  /**
   * Stores all seven providers without calling them; dependencies are resolved only in get().
   */
  public ItemsMapper_Factory(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider, Provider<DashboardItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> imageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.statisticsCalculatorProvider = statisticsCalculatorProvider;
    this.visibleItemSearcherProvider = visibleItemSearcherProvider;
    this.subordinationFilterProvider = subordinationFilterProvider;
    this.addDelegateProvider = addDelegateProvider;
    this.imageFeatureToggleProvider = imageFeatureToggleProvider;
    this.tabFilterItemMapperProvider = tabFilterItemMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public ItemsMapper get() {
    // Requests each dependency once per call, in the order of the ItemsMapper constructor's
    // parameters, and returns a new mapper every time.
    return newInstance(statisticsCalculatorProvider.get(), visibleItemSearcherProvider.get(), subordinationFilterProvider.get(), addDelegateProvider.get(), imageFeatureToggleProvider.get(), tabFilterItemMapperProvider.get(), userProviderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing.
   */
  public static ItemsMapper_Factory create(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider, Provider<DashboardItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> imageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new ItemsMapper_Factory(statisticsCalculatorProvider, visibleItemSearcherProvider, subordinationFilterProvider, addDelegateProvider, imageFeatureToggleProvider, tabFilterItemMapperProvider, userProviderProvider);
  }

  /**
   * Lets a caller build the mapper from ready instances without going through providers.
   */
  public static ItemsMapper newInstance(StatisticsCalculator statisticsCalculator, VisibleItemSearcher<Employee> visibleItemSearcher, ItemsSubordinationFilter<Employee> subordinationFilter, DashboardItemAddDelegate addDelegate, IEmptyListImageFeatureToggle imageFeatureToggle, TabFilterItemMapper tabFilterItemMapper, IUserProvider userProvider) {
    return new ItemsMapper(statisticsCalculator, visibleItemSearcher, subordinationFilter, addDelegate, imageFeatureToggle, tabFilterItemMapper, userProvider);
  }
}
