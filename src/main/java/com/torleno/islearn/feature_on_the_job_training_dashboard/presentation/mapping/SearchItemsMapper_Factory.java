/*
 * Supplies SearchItemsMapper instances to Dagger from three providers: an Employee searcher, an
 * Employee subordination filter and a QueryConditionsMapper. The factory holds the providers only;
 * each get() asks every one for a value in constructor order and builds a new mapper. Through
 * QueryConditionsMapper_Factory, the query mapper in turn depends on a DashboardItemAddDelegate.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchItemsMapper_Factory implements Factory<SearchItemsMapper> {
  /**
   * Typed to Employee, as in ItemsMapper_Factory, so both mappers receive searchers over the same
   * element type.
   */
  private final Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider;

  private final Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider;

  private final Provider<QueryConditionsMapper> queryConditionsMapperProvider;

  public SearchItemsMapper_Factory(Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider, Provider<QueryConditionsMapper> queryConditionsMapperProvider) {
    this.visibleItemSearcherProvider = visibleItemSearcherProvider;
    this.subordinationFilterProvider = subordinationFilterProvider;
    this.queryConditionsMapperProvider = queryConditionsMapperProvider;
  }

  @Override
  public SearchItemsMapper get() {
    // Three requests per call, searcher first, then filter, then query mapper, matching the
    // SearchItemsMapper constructor.
    return newInstance(visibleItemSearcherProvider.get(), subordinationFilterProvider.get(), queryConditionsMapperProvider.get());
  }

  /**
   * Wraps the providers without requesting anything from them.
   */
  public static SearchItemsMapper_Factory create(Provider<VisibleItemSearcher<Employee>> visibleItemSearcherProvider, Provider<ItemsSubordinationFilter<Employee>> subordinationFilterProvider, Provider<QueryConditionsMapper> queryConditionsMapperProvider) {
    return new SearchItemsMapper_Factory(visibleItemSearcherProvider, subordinationFilterProvider, queryConditionsMapperProvider);
  }

  /**
   * Builds the mapper from ready instances, bypassing the providers.
   */
  public static SearchItemsMapper newInstance(VisibleItemSearcher<Employee> visibleItemSearcher, ItemsSubordinationFilter<Employee> subordinationFilter, QueryConditionsMapper queryConditionsMapper) {
    return new SearchItemsMapper(visibleItemSearcher, subordinationFilter, queryConditionsMapper);
  }
}
