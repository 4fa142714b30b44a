/*
 * Supplies IThreeTenDateProvider by delegating to LearningTrackModule.dateProvider(). Every get()
 * calls the module again, so nothing is cached, and a null from the module throws a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningTrackModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final LearningTrackModule module;

  public LearningTrackModule_DateProviderFactory(LearningTrackModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static LearningTrackModule_DateProviderFactory create(LearningTrackModule module) {
    return new LearningTrackModule_DateProviderFactory(module);
  }

  /**
   * The static form lets callers obtain the value without a factory instance and applies the same
   * null check.
   */
  public static IThreeTenDateProvider dateProvider(LearningTrackModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
