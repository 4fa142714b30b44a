/*
 * Builds DashboardItemsMapper for Dagger from seven providers: the statistics calculator, the
 * visible-item searcher and subordination filter for Learner items, the list-item add delegate,
 * the empty-list image toggle, the tab-filter item mapper and the user provider. create() only
 * stores them. Every get() reads all seven and constructs a new mapper through newInstance(),
 * which also accepts ready objects directly.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardItemsMapper_Factory implements Factory<DashboardItemsMapper> {
  private final Provider<StatisticsCalculator> statisticsCalculatorProvider;

  /**
   * This searcher and the subordination filter below are both typed to Learner, so only bindings
   * for Learner items can be supplied.
   */
  private final Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider;

  private final Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider;

  private final Provider<MyTeamListItemAddDelegate> addDelegateProvider;

  /**
   * The empty-list image toggle comes from the analytics API package and the user provider from
   * the account API package, so this mapper draws on both in addition to the dashboard packages.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<TabFilterItemMapper> tabFilterItemMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  /**
   * Stores the providers without calling them; nothing is resolved, and no null is detected, until
   * get().
   */
  public DashboardItemsMapper_Factory(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider, Provider<MyTeamListItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.statisticsCalculatorProvider = statisticsCalculatorProvider;
    this.visibleItemSearcherProvider = visibleItemSearcherProvider;
    this.subordinationFilterProvider = subordinationFilterProvider;
    this.addDelegateProvider = addDelegateProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.tabFilterItemMapperProvider = tabFilterItemMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  /**
   * Each call returns a new DashboardItemsMapper. No instance is kept here, so sharing one depends
   * on how the caller scopes this factory.
   */
  @Override
  public DashboardItemsMapper get() {
    // Providers are read in constructor order; if one throws, the later ones are skipped.
    return newInstance(statisticsCalculatorProvider.get(), visibleItemSearcherProvider.get(), subordinationFilterProvider.get(), addDelegateProvider.get(), emptyListImageFeatureToggleProvider.get(), tabFilterItemMapperProvider.get(), userProviderProvider.get());
  }

  public static DashboardItemsMapper_Factory create(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider, Provider<MyTeamListItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new DashboardItemsMapper_Factory(statisticsCalculatorProvider, visibleItemSearcherProvider, subordinationFilterProvider, addDelegateProvider, emptyListImageFeatureToggleProvider, tabFilterItemMapperProvider, userProviderProvider);
  }

  /**
   * The parameter order must match DashboardItemsMapper's constructor and the order used in get().
   * A constructor change needs this method, get(), create() and the fields updated together.
   */
  public static DashboardItemsMapper newInstance(StatisticsCalculator statisticsCalculator, VisibleItemSearcher<Learner> visibleItemSearcher, ItemsSubordinationFilter<Learner> subordinationFilter, MyTeamListItemAddDelegate addDelegate, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, TabFilterItemMapper tabFilterItemMapper, IUserProvider userProvider) {
    return new DashboardItemsMapper(statisticsCalculator, visibleItemSearcher, subordinationFilter, addDelegate, emptyListImageFeatureToggle, tabFilterItemMapper, userProvider);
  }
}
