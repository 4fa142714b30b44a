/*
 * Dagger factory for OnTheJobTrainingReducer. It keeps providers for the list-state mapper and the
 * session-state mapper. Each get() takes one of each and builds a new reducer through newInstance.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoStateMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingReducer_Factory implements Factory<OnTheJobTrainingReducer> {
  private final Provider<SessionListStateMapper> sessionListStateMapperProvider;

  private final Provider<SessionInfoStateMapper> sessionInfoStateMapperProvider;

  public OnTheJobTrainingReducer_Factory(Provider<SessionListStateMapper> sessionListStateMapperProvider, Provider<SessionInfoStateMapper> sessionInfoStateMapperProvider) {
    this.sessionListStateMapperProvider = sessionListStateMapperProvider;
    this.sessionInfoStateMapperProvider = sessionInfoStateMapperProvider;
  }

  @Override
  public OnTheJobTrainingReducer get() {
    // The list mapper comes first, then the session mapper, matching the reducer's constructor.
    // The two types differ, so a swap would not compile.
    return newInstance(sessionListStateMapperProvider.get(), sessionInfoStateMapperProvider.get());
  }

  public static OnTheJobTrainingReducer_Factory create(Provider<SessionListStateMapper> sessionListStateMapperProvider, Provider<SessionInfoStateMapper> sessionInfoStateMapperProvider) {
    return new OnTheJobTrainingReducer_Factory(sessionListStateMapperProvider, sessionInfoStateMapperProvider);
  }

  /**
   * Builds a reducer from mappers already at hand, with no providers; get() calls it.
   */
  public static OnTheJobTrainingReducer newInstance(SessionListStateMapper sessionListStateMapper, SessionInfoStateMapper sessionInfoStateMapper) {
    return new OnTheJobTrainingReducer(sessionListStateMapper, sessionInfoStateMapper);
  }
}
