/*
 * Supplies MyTeamSearchItemsMapper objects to Dagger from four providers: a VisibleItemSearcher
 * and an ItemsSubordinationFilter, both typed to Learner, an IDashboardVersionProvider and a
 * QueryConditionsMapper. create stores the providers, and get reads one value from each on every
 * call and hands them to newInstance, which runs the constructor. The mapper sits at the top of a
 * chain: QueryConditionsMapper is built from a MyTeamListItemAddDelegate, and that delegate is
 * built from a StatisticsCalculator. As a result, one get here can build that whole chain unless
 * those bindings are scoped.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamSearchItemsMapper_Factory implements Factory<MyTeamSearchItemsMapper> {
  /**
   * The type argument is part of the binding key, so only a VisibleItemSearcher bound for Learner
   * satisfies this provider.
   */
  private final Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider;

  private final Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider;

  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  private final Provider<QueryConditionsMapper> queryConditionsMapperProvider;

  public MyTeamSearchItemsMapper_Factory(Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider, Provider<IDashboardVersionProvider> versionProviderProvider, Provider<QueryConditionsMapper> queryConditionsMapperProvider) {
    this.visibleItemSearcherProvider = visibleItemSearcherProvider;
    this.subordinationFilterProvider = subordinationFilterProvider;
    this.versionProviderProvider = versionProviderProvider;
    this.queryConditionsMapperProvider = queryConditionsMapperProvider;
  }

  @Override
  public MyTeamSearchItemsMapper get() {
    // The arguments are read left to right in constructor order, and a new mapper comes back on
    // every call.
    return newInstance(visibleItemSearcherProvider.get(), subordinationFilterProvider.get(), versionProviderProvider.get(), queryConditionsMapperProvider.get());
  }

  public static MyTeamSearchItemsMapper_Factory create(Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider, Provider<IDashboardVersionProvider> versionProviderProvider, Provider<QueryConditionsMapper> queryConditionsMapperProvider) {
    return new MyTeamSearchItemsMapper_Factory(visibleItemSearcherProvider, subordinationFilterProvider, versionProviderProvider, queryConditionsMapperProvider);
  }

  public static MyTeamSearchItemsMapper newInstance(VisibleItemSearcher<Learner> visibleItemSearcher, ItemsSubordinationFilter<Learner> subordinationFilter, IDashboardVersionProvider versionProvider, QueryConditionsMapper queryConditionsMapper) {
    return new MyTeamSearchItemsMapper(visibleItemSearcher, subordinationFilter, versionProvider, queryConditionsMapper);
  }
}
