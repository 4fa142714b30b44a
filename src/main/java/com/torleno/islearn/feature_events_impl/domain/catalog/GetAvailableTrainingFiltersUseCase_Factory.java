/*
 * Builds GetAvailableTrainingFiltersUseCase for Dagger; it needs no inputs, so create() returns
 * one shared factory, while each get() makes a new use case.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog;

import dagger.internal.Factory;

public final class GetAvailableTrainingFiltersUseCase_Factory implements Factory<GetAvailableTrainingFiltersUseCase> {
  @Override
  public GetAvailableTrainingFiltersUseCase get() {
    return newInstance();
  }

  public static GetAvailableTrainingFiltersUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAvailableTrainingFiltersUseCase newInstance() {
    return new GetAvailableTrainingFiltersUseCase();
  }

  private static final class InstanceHolder {
    private static final GetAvailableTrainingFiltersUseCase_Factory INSTANCE = new GetAvailableTrainingFiltersUseCase_Factory();
  }
}
