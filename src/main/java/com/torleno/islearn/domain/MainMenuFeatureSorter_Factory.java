/*
 * Supplies MainMenuFeatureSorter objects that need no dependencies; create returns one shared
 * factory, held in a nested class so it is built on first use, while every get constructs a new
 * sorter.
 */
package com.torleno.islearn.domain;

import dagger.internal.Factory;

public final class MainMenuFeatureSorter_Factory implements Factory<MainMenuFeatureSorter> {
  @Override
  public MainMenuFeatureSorter get() {
    return newInstance();
  }

  public static MainMenuFeatureSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainMenuFeatureSorter newInstance() {
    return new MainMenuFeatureSorter();
  }

  private static final class InstanceHolder {
    private static final MainMenuFeatureSorter_Factory INSTANCE = new MainMenuFeatureSorter_Factory();
  }
}
