/*
 * Adapts OnTheJobTrainingApiModule's navigateToJobTrainingSessionUseCase method to Dagger's
 * Factory interface. create wraps one module instance, and each get call passes it to the static
 * helper, which calls the module method and checks the result. No value is kept between calls, so
 * any reuse depends on the module or the component.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingApiModule_NavigateToJobTrainingSessionUseCaseFactory implements Factory<INavigateToJobTrainingSessionUseCase> {
  private final OnTheJobTrainingApiModule module;

  public OnTheJobTrainingApiModule_NavigateToJobTrainingSessionUseCaseFactory(
      OnTheJobTrainingApiModule module) {
    this.module = module;
  }

  @Override
  public INavigateToJobTrainingSessionUseCase get() {
    return navigateToJobTrainingSessionUseCase(module);
  }

  public static OnTheJobTrainingApiModule_NavigateToJobTrainingSessionUseCaseFactory create(
      OnTheJobTrainingApiModule module) {
    return new OnTheJobTrainingApiModule_NavigateToJobTrainingSessionUseCaseFactory(module);
  }

  public static INavigateToJobTrainingSessionUseCase navigateToJobTrainingSessionUseCase(
      OnTheJobTrainingApiModule instance) {
    // A null from the module throws here, so the graph never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.navigateToJobTrainingSessionUseCase());
  }
}
