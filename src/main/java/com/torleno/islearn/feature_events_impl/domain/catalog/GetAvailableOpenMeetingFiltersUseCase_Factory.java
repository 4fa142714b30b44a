/*
 * Lets Dagger build GetAvailableOpenMeetingFiltersUseCase from the catalog filters query service.
 * Each get() resolves the provider and constructs a new use case; create() wraps the provider, and
 * newInstance() builds one from a ready service.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAvailableOpenMeetingFiltersUseCase_Factory implements Factory<GetAvailableOpenMeetingFiltersUseCase> {
  private final Provider<ICatalogFiltersQueryService> queryServiceProvider;

  public GetAvailableOpenMeetingFiltersUseCase_Factory(Provider<ICatalogFiltersQueryService> queryServiceProvider) {
    this.queryServiceProvider = queryServiceProvider;
  }

  @Override
  public GetAvailableOpenMeetingFiltersUseCase get() {
    // The query service is read from its provider at each get(), so this factory does not decide
    // whether it is shared.
    return newInstance(queryServiceProvider.get());
  }

  public static GetAvailableOpenMeetingFiltersUseCase_Factory create(Provider<ICatalogFiltersQueryService> queryServiceProvider) {
    return new GetAvailableOpenMeetingFiltersUseCase_Factory(queryServiceProvider);
  }

  public static GetAvailableOpenMeetingFiltersUseCase newInstance(ICatalogFiltersQueryService queryService) {
    return new GetAvailableOpenMeetingFiltersUseCase(queryService);
  }
}
