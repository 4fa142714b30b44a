/*
 * Hands out ProgressItemMapper instances. create always returns the one shared factory, which
 * InstanceHolder builds on first use, while get and newInstance each build a new mapper.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.gallery;

import dagger.internal.Factory;

public final class ProgressItemMapper_Factory implements Factory<ProgressItemMapper> {
  @Override
  public ProgressItemMapper get() {
    return newInstance();
  }

  public static ProgressItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressItemMapper newInstance() {
    return new ProgressItemMapper();
  }

  private static final class InstanceHolder {
    private static final ProgressItemMapper_Factory INSTANCE = new ProgressItemMapper_Factory();
  }
}
