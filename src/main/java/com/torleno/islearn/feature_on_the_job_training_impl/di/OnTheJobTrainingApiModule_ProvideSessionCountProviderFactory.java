/*
 * Exposes OnTheJobTrainingApiModule's provideSessionCountProvider method as a Dagger Factory of
 * ISessionCountProvider. The factory holds only the module. Each get call goes through the static
 * helper, which calls the module method again and rejects a null result.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.ISessionCountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingApiModule_ProvideSessionCountProviderFactory implements Factory<ISessionCountProvider> {
  private final OnTheJobTrainingApiModule module;

  public OnTheJobTrainingApiModule_ProvideSessionCountProviderFactory(
      OnTheJobTrainingApiModule module) {
    this.module = module;
  }

  @Override
  public ISessionCountProvider get() {
    // No result is cached, so repeated get calls each reach the module method.
    return provideSessionCountProvider(module);
  }

  public static OnTheJobTrainingApiModule_ProvideSessionCountProviderFactory create(
      OnTheJobTrainingApiModule module) {
    return new OnTheJobTrainingApiModule_ProvideSessionCountProviderFactory(module);
  }

  public static ISessionCountProvider provideSessionCountProvider(
      OnTheJobTrainingApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCountProvider());
  }
}
