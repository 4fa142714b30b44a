/*
 * Builds ISpringStatisticParser objects that need no dependencies; every get() makes a new parser,
 * while create() always returns the same factory.
 */
package com.torleno.islearn.corecontent.repository.progress;

import dagger.internal.Factory;

public final class ISpringStatisticParser_Factory implements Factory<ISpringStatisticParser> {
  @Override
  public ISpringStatisticParser get() {
    return newInstance();
  }

  public static ISpringStatisticParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISpringStatisticParser newInstance() {
    return new ISpringStatisticParser();
  }

  /**
   * The JVM initializes this holder once, on first access in create(), which makes INSTANCE lazy.
   */
  private static final class InstanceHolder {
    private static final ISpringStatisticParser_Factory INSTANCE = new ISpringStatisticParser_Factory();
  }
}
