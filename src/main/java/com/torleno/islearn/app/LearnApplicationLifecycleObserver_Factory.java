/*
 * Supplies LearnApplicationLifecycleObserver to Dagger; create returns one shared factory, and get
 * builds a new observer on every call.
 */
package com.torleno.islearn.app;

import dagger.internal.Factory;

public final class LearnApplicationLifecycleObserver_Factory implements Factory<LearnApplicationLifecycleObserver> {
  @Override
  public LearnApplicationLifecycleObserver get() {
    return newInstance();
  }

  public static LearnApplicationLifecycleObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnApplicationLifecycleObserver newInstance() {
    return new LearnApplicationLifecycleObserver();
  }

  /**
   * INSTANCE is created the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final LearnApplicationLifecycleObserver_Factory INSTANCE = new LearnApplicationLifecycleObserver_Factory();
  }
}
