/*
 * Creates TrainingsRefreshProducer from a user provider, a Flow of Boolean values used as the
 * foreground flow, and a training repository requested through the ITrainingRepository interface
 * rather than the concrete repository class. create() wraps the three providers, get() resolves
 * them, and newInstance calls the constructor.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class TrainingsRefreshProducer_Factory implements Factory<TrainingsRefreshProducer> {
  private final Provider<IUserProvider> userProvider;

  /**
   * Dagger matches bindings on the full generic type, so the component must provide exactly
   * Flow<Boolean> for this dependency to resolve.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  private final Provider<ITrainingRepository> trainingsRepositoryProvider;

  public TrainingsRefreshProducer_Factory(Provider<IUserProvider> userProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider) {
    this.userProvider = userProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
    this.trainingsRepositoryProvider = trainingsRepositoryProvider;
  }

  @Override
  public TrainingsRefreshProducer get() {
    // Each dependency is fetched again on every call, so whether producers share one flow depends
    // on how that binding is scoped.
    return newInstance(userProvider.get(), foregroundFlowProvider.get(), trainingsRepositoryProvider.get());
  }

  public static TrainingsRefreshProducer_Factory create(Provider<IUserProvider> userProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider) {
    return new TrainingsRefreshProducer_Factory(userProvider, foregroundFlowProvider, trainingsRepositoryProvider);
  }

  public static TrainingsRefreshProducer newInstance(IUserProvider userProvider,
      Flow<Boolean> foregroundFlow, ITrainingRepository trainingsRepository) {
    return new TrainingsRefreshProducer(userProvider, foregroundFlow, trainingsRepository);
  }
}
