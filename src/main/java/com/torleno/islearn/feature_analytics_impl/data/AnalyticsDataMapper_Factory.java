/*
 * Builds an AnalyticsDataMapper for Dagger around a Gson instance taken from its provider.
 */
package com.torleno.islearn.feature_analytics_impl.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDataMapper_Factory implements Factory<AnalyticsDataMapper> {
  private final Provider<Gson> gsonProvider;

  public AnalyticsDataMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnalyticsDataMapper get() {
    // The provider is queried on each get(), so each mapper receives whatever Gson the provider
    // hands out at that moment.
    return newInstance(gsonProvider.get());
  }

  public static AnalyticsDataMapper_Factory create(Provider<Gson> gsonProvider) {
    return new AnalyticsDataMapper_Factory(gsonProvider);
  }

  public static AnalyticsDataMapper newInstance(Gson gson) {
    return new AnalyticsDataMapper(gson);
  }
}
