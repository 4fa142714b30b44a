/*
 * Supplies IThreeTenDateProvider by calling the module's dateProvider method; both get and the
 * static dateProvider lead there.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final OnTheJobTrainingModule module;

  public OnTheJobTrainingModule_DateProviderFactory(OnTheJobTrainingModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static OnTheJobTrainingModule_DateProviderFactory create(OnTheJobTrainingModule module) {
    return new OnTheJobTrainingModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(OnTheJobTrainingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; nothing
    // is cached here, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
