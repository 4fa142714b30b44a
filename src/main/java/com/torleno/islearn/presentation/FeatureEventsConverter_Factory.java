/*
 * Supplies FeatureEventsConverter objects for Dagger without any dependencies. create returns one
 * shared factory, built lazily in InstanceHolder, while get and newInstance construct a new
 * converter on every call.
 */
package com.torleno.islearn.presentation;

import dagger.internal.Factory;

public final class FeatureEventsConverter_Factory implements Factory<FeatureEventsConverter> {
  @Override
  public FeatureEventsConverter get() {
    return newInstance();
  }

  public static FeatureEventsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureEventsConverter newInstance() {
    return new FeatureEventsConverter();
  }

  private static final class InstanceHolder {
    private static final FeatureEventsConverter_Factory INSTANCE = new FeatureEventsConverter_Factory();
  }
}
