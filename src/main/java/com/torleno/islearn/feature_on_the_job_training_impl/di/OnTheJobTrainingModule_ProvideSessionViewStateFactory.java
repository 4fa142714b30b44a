/*
 * Supplies SessionViewState from the module's provideSessionViewState, which takes no inputs.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingModule_ProvideSessionViewStateFactory implements Factory<SessionViewState> {
  private final OnTheJobTrainingModule module;

  public OnTheJobTrainingModule_ProvideSessionViewStateFactory(OnTheJobTrainingModule module) {
    this.module = module;
  }

  @Override
  public SessionViewState get() {
    return provideSessionViewState(module);
  }

  public static OnTheJobTrainingModule_ProvideSessionViewStateFactory create(OnTheJobTrainingModule module) {
    return new OnTheJobTrainingModule_ProvideSessionViewStateFactory(module);
  }

  public static SessionViewState provideSessionViewState(OnTheJobTrainingModule instance) {
    // Nothing is cached; each call reaches the module, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionViewState());
  }
}
