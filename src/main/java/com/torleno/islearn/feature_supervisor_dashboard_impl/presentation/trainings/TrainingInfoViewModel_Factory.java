/*
 * Creates TrainingInfoViewModel instances from a caller-supplied TrainingInfoState and a
 * GetTrainingInfoUseCase requested from a provider on each get(state) call; every call yields a
 * new view model, while sharing of the use case depends on how its provider is scoped.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.GetTrainingInfoUseCase;

import javax.inject.Provider;

public final class TrainingInfoViewModel_Factory {
  private final Provider<GetTrainingInfoUseCase> getTrainingProvider;

  public TrainingInfoViewModel_Factory(Provider<GetTrainingInfoUseCase> getTrainingProvider) {
    this.getTrainingProvider = getTrainingProvider;
  }

  public TrainingInfoViewModel get(TrainingInfoState state) {
    return newInstance(state, getTrainingProvider.get());
  }

  public static TrainingInfoViewModel_Factory create(
      Provider<GetTrainingInfoUseCase> getTrainingProvider) {
    return new TrainingInfoViewModel_Factory(getTrainingProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the provider.
   */
  public static TrainingInfoViewModel newInstance(TrainingInfoState state,
      GetTrainingInfoUseCase getTraining) {
    return new TrainingInfoViewModel(state, getTraining);
  }
}
