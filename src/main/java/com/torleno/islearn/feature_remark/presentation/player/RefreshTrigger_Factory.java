/*
 * Builds RefreshTrigger, which takes no arguments. create therefore returns one shared factory
 * held lazily in InstanceHolder, while each get still makes a new RefreshTrigger.
 */
package com.torleno.islearn.feature_remark.presentation.player;

import dagger.internal.Factory;

public final class RefreshTrigger_Factory implements Factory<RefreshTrigger> {
  @Override
  public RefreshTrigger get() {
    return newInstance();
  }

  public static RefreshTrigger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshTrigger newInstance() {
    return new RefreshTrigger();
  }

  private static final class InstanceHolder {
    private static final RefreshTrigger_Factory INSTANCE = new RefreshTrigger_Factory();
  }
}
