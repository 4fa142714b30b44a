/*
 * Dagger factory that builds AssignmentListItemMapper from an injected Context provider. Each
 * get() resolves a Context and passes it to newInstance, so every call returns a new mapper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListItemMapper_Factory implements Factory<AssignmentListItemMapper> {
  private final Provider<Context> contextProvider;

  public AssignmentListItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentListItemMapper get() {
    return newInstance(contextProvider.get());
  }

  public static AssignmentListItemMapper_Factory create(Provider<Context> contextProvider) {
    return new AssignmentListItemMapper_Factory(contextProvider);
  }

  /**
   * Static constructor for callers that already hold a resolved Context; create() is the
   * provider-based counterpart.
   */
  public static AssignmentListItemMapper newInstance(Context context) {
    return new AssignmentListItemMapper(context);
  }
}
