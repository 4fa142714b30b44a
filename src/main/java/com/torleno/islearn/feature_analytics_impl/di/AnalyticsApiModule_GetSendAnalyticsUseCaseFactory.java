/*
 * Exposes AnalyticsApiModule's ISendAnalyticsUseCase as a Dagger Factory. Its only state is the
 * module reference. get() passes that reference to the static getSendAnalyticsUseCase, which makes
 * the actual call.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetSendAnalyticsUseCaseFactory implements Factory<ISendAnalyticsUseCase> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetSendAnalyticsUseCaseFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public ISendAnalyticsUseCase get() {
    return getSendAnalyticsUseCase(module);
  }

  public static AnalyticsApiModule_GetSendAnalyticsUseCaseFactory create(AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetSendAnalyticsUseCaseFactory(module);
  }

  public static ISendAnalyticsUseCase getSendAnalyticsUseCase(AnalyticsApiModule instance) {
    // A null use case from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSendAnalyticsUseCase());
  }
}
