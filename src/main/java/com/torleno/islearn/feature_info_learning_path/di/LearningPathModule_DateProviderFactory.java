/*
 * Supplies an IThreeTenDateProvider straight from the no-argument dateProvider method of the
 * LearningPathModule held here, so unlike its sibling factories it keeps no Provider field.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningPathModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final LearningPathModule module;

  public LearningPathModule_DateProviderFactory(LearningPathModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static LearningPathModule_DateProviderFactory create(LearningPathModule module) {
    return new LearningPathModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(LearningPathModule instance) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
