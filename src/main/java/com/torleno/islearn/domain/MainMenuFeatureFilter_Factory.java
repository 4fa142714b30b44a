/*
 * Supplies MainMenuFeatureFilter objects that need no dependencies; create returns one shared
 * factory, held in a nested class so it is built on first use, while every get constructs a new
 * filter.
 */
package com.torleno.islearn.domain;

import dagger.internal.Factory;

public final class MainMenuFeatureFilter_Factory implements Factory<MainMenuFeatureFilter> {
  @Override
  public MainMenuFeatureFilter get() {
    return newInstance();
  }

  public static MainMenuFeatureFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainMenuFeatureFilter newInstance() {
    return new MainMenuFeatureFilter();
  }

  private static final class InstanceHolder {
    private static final MainMenuFeatureFilter_Factory INSTANCE = new MainMenuFeatureFilter_Factory();
  }
}
