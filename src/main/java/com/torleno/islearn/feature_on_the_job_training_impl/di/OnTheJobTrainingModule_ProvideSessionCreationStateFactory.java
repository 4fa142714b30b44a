/*
 * Supplies SessionCreationState from the module's provideSessionCreationState, which takes no
 * inputs; get and the static method both lead there.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingModule_ProvideSessionCreationStateFactory implements Factory<SessionCreationState> {
  private final OnTheJobTrainingModule module;

  public OnTheJobTrainingModule_ProvideSessionCreationStateFactory(OnTheJobTrainingModule module) {
    this.module = module;
  }

  @Override
  public SessionCreationState get() {
    return provideSessionCreationState(module);
  }

  public static OnTheJobTrainingModule_ProvideSessionCreationStateFactory create(OnTheJobTrainingModule module) {
    return new OnTheJobTrainingModule_ProvideSessionCreationStateFactory(module);
  }

  public static SessionCreationState provideSessionCreationState(OnTheJobTrainingModule instance) {
    // No caching here: each call asks the module again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCreationState());
  }
}
