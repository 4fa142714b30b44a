/*
 * Wraps AnalyticsModule.gson as a Dagger Factory for Gson. Each get() calls the module method
 * again and throws a NullPointerException if it returns null. The static gson method offers the
 * same path without a factory instance.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_GsonFactory implements Factory<Gson> {
  private final AnalyticsModule module;

  public AnalyticsModule_GsonFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static AnalyticsModule_GsonFactory create(AnalyticsModule module) {
    return new AnalyticsModule_GsonFactory(module);
  }

  public static Gson gson(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
