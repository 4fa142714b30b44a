/*
 * Dagger factory for AttemptListReducer. It stores providers for the header mapper and the
 * attempt-item mapper, and each get() resolves both and constructs a new reducer through
 * newInstance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AssignmentInfoItemMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AttemptListItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptListReducer_Factory implements Factory<AttemptListReducer> {
  private final Provider<AssignmentInfoItemMapper> assignmentInfoItemMapperProvider;

  private final Provider<AttemptListItemMapper> attemptListItemMapperProvider;

  public AttemptListReducer_Factory(Provider<AssignmentInfoItemMapper> assignmentInfoItemMapperProvider, Provider<AttemptListItemMapper> attemptListItemMapperProvider) {
    this.assignmentInfoItemMapperProvider = assignmentInfoItemMapperProvider;
    this.attemptListItemMapperProvider = attemptListItemMapperProvider;
  }

  @Override
  public AttemptListReducer get() {
    // Both mappers are resolved on every call, so each reducer gets whatever instances their
    // bindings supply at that moment, header mapper first.
    return newInstance(assignmentInfoItemMapperProvider.get(), attemptListItemMapperProvider.get());
  }

  /**
   * create() only wraps the two providers and resolves nothing; newInstance() takes ready mappers
   * for callers that already hold them.
   */
  public static AttemptListReducer_Factory create(Provider<AssignmentInfoItemMapper> assignmentInfoItemMapperProvider, Provider<AttemptListItemMapper> attemptListItemMapperProvider) {
    return new AttemptListReducer_Factory(assignmentInfoItemMapperProvider, attemptListItemMapperProvider);
  }

  public static AttemptListReducer newInstance(AssignmentInfoItemMapper assignmentInfoItemMapper, AttemptListItemMapper attemptListItemMapper) {
    return new AttemptListReducer(assignmentInfoItemMapper, attemptListItemMapper);
  }
}
