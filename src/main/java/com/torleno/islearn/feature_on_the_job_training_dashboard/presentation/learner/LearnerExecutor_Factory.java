/*
 * Creates LearnerExecutor instances and pulls the use case and the navigator from their providers
 * on every get call instead of holding them. create only wraps the two providers. newInstance
 * builds the executor straight from dependencies that are already made, so the wiring can use
 * either path.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetLearnerSessionsUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerExecutor_Factory implements Factory<LearnerExecutor> {
  private final Provider<GetLearnerSessionsUseCase> getLearnerSessionsProvider;

  private final Provider<IDashboardNavigator> navigatorProvider;

  public LearnerExecutor_Factory(Provider<GetLearnerSessionsUseCase> getLearnerSessionsProvider, Provider<IDashboardNavigator> navigatorProvider) {
    this.getLearnerSessionsProvider = getLearnerSessionsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LearnerExecutor get() {
    // Both providers are asked again on each call. Whether executors share a use case or navigator
    // therefore depends on how those providers are scoped.
    return newInstance(getLearnerSessionsProvider.get(), navigatorProvider.get());
  }

  public static LearnerExecutor_Factory create(Provider<GetLearnerSessionsUseCase> getLearnerSessionsProvider, Provider<IDashboardNavigator> navigatorProvider) {
    return new LearnerExecutor_Factory(getLearnerSessionsProvider, navigatorProvider);
  }

  public static LearnerExecutor newInstance(GetLearnerSessionsUseCase getLearnerSessions, IDashboardNavigator navigator) {
    return new LearnerExecutor(getLearnerSessions, navigator);
  }
}
