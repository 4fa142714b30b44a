/*
 * Provides TrainingState from EventsModule.trainingState, which takes an IUserRepository. The
 * repository comes through a Provider stored at construction and is resolved inside each get(), so
 * the module method sees whatever that provider yields at that moment.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_TrainingStateFactory implements Factory<TrainingState> {
  private final EventsModule module;

  /**
   * Named userProvider, but it supplies IUserRepository, which becomes the module's user argument.
   */
  private final Provider<IUserRepository> userProvider;

  public EventsModule_TrainingStateFactory(EventsModule module,
      Provider<IUserRepository> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public TrainingState get() {
    return trainingState(module, userProvider.get());
  }

  public static EventsModule_TrainingStateFactory create(EventsModule module,
      Provider<IUserRepository> userProvider) {
    return new EventsModule_TrainingStateFactory(module, userProvider);
  }

  public static TrainingState trainingState(EventsModule instance, IUserRepository user) {
    // A null TrainingState from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.trainingState(user));
  }
}
