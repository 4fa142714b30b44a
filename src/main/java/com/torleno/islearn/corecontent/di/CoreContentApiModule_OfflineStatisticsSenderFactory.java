/*
 * Provides IOfflineStatisticsSender through CoreContentApiModule.offlineStatisticsSender(). get()
 * routes through the static helper, which refuses null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_OfflineStatisticsSenderFactory implements Factory<IOfflineStatisticsSender> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_OfflineStatisticsSenderFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IOfflineStatisticsSender get() {
    // The module is consulted on every call, and the factory keeps no sender of its own.
    return offlineStatisticsSender(module);
  }

  public static CoreContentApiModule_OfflineStatisticsSenderFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_OfflineStatisticsSenderFactory(module);
  }

  public static IOfflineStatisticsSender offlineStatisticsSender(CoreContentApiModule instance) {
    // Throws NullPointerException when the module yields null, instead of letting null reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.offlineStatisticsSender());
  }
}
