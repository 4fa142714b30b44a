/*
 * Supplies TabFilterItemMapper for Dagger. The mapper has no dependencies, so create() always
 * returns one shared factory, while each get() builds a new mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui;

import dagger.internal.Factory;

public final class TabFilterItemMapper_Factory implements Factory<TabFilterItemMapper> {
  @Override
  public TabFilterItemMapper get() {
    return newInstance();
  }

  public static TabFilterItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabFilterItemMapper newInstance() {
    return new TabFilterItemMapper();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on the first call to create(), once and thread-safely,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TabFilterItemMapper_Factory INSTANCE = new TabFilterItemMapper_Factory();
  }
}
