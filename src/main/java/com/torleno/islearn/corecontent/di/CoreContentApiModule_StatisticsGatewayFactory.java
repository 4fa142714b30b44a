/*
 * Provides IStatisticsGateway by calling statisticsGateway() on the held CoreContentApiModule and
 * checking that the result is not null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_StatisticsGatewayFactory implements Factory<IStatisticsGateway> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_StatisticsGatewayFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IStatisticsGateway get() {
    // Nothing is cached, so repeated calls invoke the module method each time.
    return statisticsGateway(module);
  }

  public static CoreContentApiModule_StatisticsGatewayFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_StatisticsGatewayFactory(module);
  }

  public static IStatisticsGateway statisticsGateway(CoreContentApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.statisticsGateway());
  }
}
