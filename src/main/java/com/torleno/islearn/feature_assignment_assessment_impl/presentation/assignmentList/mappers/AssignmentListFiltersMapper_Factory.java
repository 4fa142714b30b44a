/*
 * Dagger factory that builds AssignmentListFiltersMapper from an injected Context provider. Each
 * get() asks the provider for a Context and passes it to newInstance, so every call returns a new
 * mapper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListFiltersMapper_Factory implements Factory<AssignmentListFiltersMapper> {
  private final Provider<Context> contextProvider;

  public AssignmentListFiltersMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentListFiltersMapper get() {
    return newInstance(contextProvider.get());
  }

  public static AssignmentListFiltersMapper_Factory create(Provider<Context> contextProvider) {
    return new AssignmentListFiltersMapper_Factory(contextProvider);
  }

  /**
   * Static constructor for callers that already hold a resolved Context instead of a provider.
   */
  public static AssignmentListFiltersMapper newInstance(Context context) {
    return new AssignmentListFiltersMapper(context);
  }
}
