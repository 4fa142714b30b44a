/*
 * Supplies IStatisticsRepository from CoreContentApiModule.statisticsRepository() and passes every
 * result through a non-null check.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_StatisticsRepositoryFactory implements Factory<IStatisticsRepository> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_StatisticsRepositoryFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IStatisticsRepository get() {
    // The module is asked on each call, and this factory stores no repository.
    return statisticsRepository(module);
  }

  public static CoreContentApiModule_StatisticsRepositoryFactory create(
      CoreContentApiModule module) {
    // Same as the constructor; the module stays bound for all later get() calls.
    return new CoreContentApiModule_StatisticsRepositoryFactory(module);
  }

  public static IStatisticsRepository statisticsRepository(CoreContentApiModule instance) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.statisticsRepository());
  }
}
