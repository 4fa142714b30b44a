/*
 * Provides ILocalStatisticStorage by forwarding to CoreContentApiModule.localStatisticsStorage().
 * The returned value passes a null check before use.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalStatisticsStorageFactory implements Factory<ILocalStatisticStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalStatisticsStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalStatisticStorage get() {
    // Every call goes back to the module, so reuse of one instance depends on that method and not
    // on this class.
    return localStatisticsStorage(module);
  }

  public static CoreContentApiModule_LocalStatisticsStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalStatisticsStorageFactory(module);
  }

  public static ILocalStatisticStorage localStatisticsStorage(CoreContentApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.localStatisticsStorage());
  }
}
