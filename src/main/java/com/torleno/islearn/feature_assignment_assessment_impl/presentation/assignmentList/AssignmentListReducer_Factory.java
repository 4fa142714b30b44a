/*
 * Supplies AssignmentListReducer to Dagger from a ListReducer provider and a filters mapper
 * provider. Each get call resolves both and builds a new reducer through newInstance, while create
 * only wraps the providers.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFiltersMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListReducer_Factory implements Factory<AssignmentListReducer> {
  private final Provider<ListReducer> listReducerProvider;

  private final Provider<AssignmentListFiltersMapper> filtersMapperProvider;

  public AssignmentListReducer_Factory(Provider<ListReducer> listReducerProvider, Provider<AssignmentListFiltersMapper> filtersMapperProvider) {
    this.listReducerProvider = listReducerProvider;
    this.filtersMapperProvider = filtersMapperProvider;
  }

  @Override
  public AssignmentListReducer get() {
    // Order follows the constructor: list reducer first, filters mapper second. The reducer then
    // calls the list reducer's updateList or toggle for each list change.
    return newInstance(listReducerProvider.get(), filtersMapperProvider.get());
  }

  public static AssignmentListReducer_Factory create(Provider<ListReducer> listReducerProvider, Provider<AssignmentListFiltersMapper> filtersMapperProvider) {
    return new AssignmentListReducer_Factory(listReducerProvider, filtersMapperProvider);
  }

  public static AssignmentListReducer newInstance(ListReducer listReducer, AssignmentListFiltersMapper filtersMapper) {
    return new AssignmentListReducer(listReducer, filtersMapper);
  }
}
