/*
 * Supplies a CoroutineScope by calling the module's provideCoroutineScope; get and the static
 * method both lead there.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class OnTheJobTrainingModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final OnTheJobTrainingModule module;

  public OnTheJobTrainingModule_ProvideCoroutineScopeFactory(OnTheJobTrainingModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static OnTheJobTrainingModule_ProvideCoroutineScopeFactory create(OnTheJobTrainingModule module) {
    return new OnTheJobTrainingModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(OnTheJobTrainingModule instance) {
    // Each call asks the module again, so whether consumers share one scope depends on the module
    // method or component scoping; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
