/*
 * Builds a new RootFilterItemMapper on each get call. The mapper takes no dependencies, so every
 * caller shares one factory object, which a nested holder class creates lazily.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter;

import dagger.internal.Factory;

public final class RootFilterItemMapper_Factory implements Factory<RootFilterItemMapper> {
  @Override
  public RootFilterItemMapper get() {
    return newInstance();
  }

  public static RootFilterItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RootFilterItemMapper newInstance() {
    return new RootFilterItemMapper();
  }

  private static final class InstanceHolder {
    private static final RootFilterItemMapper_Factory INSTANCE = new RootFilterItemMapper_Factory();
  }
}
