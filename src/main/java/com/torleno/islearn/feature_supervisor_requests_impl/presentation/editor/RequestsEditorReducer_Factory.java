/*
 * Builds RequestsEditorReducer for Dagger from Providers of its five mappers: learner, course,
 * training and session selection state, plus submit state. create() only stores the Providers, so
 * no mapper is resolved while the graph is wired. Each get() resolves all five and constructs a
 * new reducer. newInstance takes ready mappers for callers that build the reducer themselves.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor;

import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.CourseSelectionStateMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.LearnerSelectionStateMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SessionSelectionStateMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SubmitStateMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.TrainingSelectionStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsEditorReducer_Factory implements Factory<RequestsEditorReducer> {
  /**
   * Fields hold Providers, not mappers, so the mappers are resolved only when get() runs.
   */
  private final Provider<LearnerSelectionStateMapper> learnerSelectionStateMapperProvider;

  private final Provider<CourseSelectionStateMapper> courseSelectionStateMapperProvider;

  private final Provider<TrainingSelectionStateMapper> trainingSelectionStateMapperProvider;

  private final Provider<SessionSelectionStateMapper> sessionSelectionStateMapperProvider;

  private final Provider<SubmitStateMapper> submitStateMapperProvider;

  /**
   * Each Provider is stored in the field of the same mapper type; the five types all differ, so a
   * swapped argument fails to compile.
   */
  public RequestsEditorReducer_Factory(Provider<LearnerSelectionStateMapper> learnerSelectionStateMapperProvider, Provider<CourseSelectionStateMapper> courseSelectionStateMapperProvider, Provider<TrainingSelectionStateMapper> trainingSelectionStateMapperProvider, Provider<SessionSelectionStateMapper> sessionSelectionStateMapperProvider, Provider<SubmitStateMapper> submitStateMapperProvider) {
    this.learnerSelectionStateMapperProvider = learnerSelectionStateMapperProvider;
    this.courseSelectionStateMapperProvider = courseSelectionStateMapperProvider;
    this.trainingSelectionStateMapperProvider = trainingSelectionStateMapperProvider;
    this.sessionSelectionStateMapperProvider = sessionSelectionStateMapperProvider;
    this.submitStateMapperProvider = submitStateMapperProvider;
  }

  @Override
  public RequestsEditorReducer get() {
    // Each Provider is asked once per call, in the reducer constructor's order: learner, course,
    // training, session, submit. Whether the mappers are shared across reducers depends on how
    // those Providers are bound.
    return newInstance(learnerSelectionStateMapperProvider.get(), courseSelectionStateMapperProvider.get(), trainingSelectionStateMapperProvider.get(), sessionSelectionStateMapperProvider.get(), submitStateMapperProvider.get());
  }

  public static RequestsEditorReducer_Factory create(Provider<LearnerSelectionStateMapper> learnerSelectionStateMapperProvider, Provider<CourseSelectionStateMapper> courseSelectionStateMapperProvider, Provider<TrainingSelectionStateMapper> trainingSelectionStateMapperProvider, Provider<SessionSelectionStateMapper> sessionSelectionStateMapperProvider, Provider<SubmitStateMapper> submitStateMapperProvider) {
    return new RequestsEditorReducer_Factory(learnerSelectionStateMapperProvider, courseSelectionStateMapperProvider, trainingSelectionStateMapperProvider, sessionSelectionStateMapperProvider, submitStateMapperProvider);
  }

  /**
   * Builds the reducer straight from mappers already in hand, bypassing the Providers.
   */
  public static RequestsEditorReducer newInstance(LearnerSelectionStateMapper learnerSelectionStateMapper, CourseSelectionStateMapper courseSelectionStateMapper, TrainingSelectionStateMapper trainingSelectionStateMapper, SessionSelectionStateMapper sessionSelectionStateMapper, SubmitStateMapper submitStateMapper) {
    return new RequestsEditorReducer(learnerSelectionStateMapper, courseSelectionStateMapper, trainingSelectionStateMapper, sessionSelectionStateMapper, submitStateMapper);
  }
}
