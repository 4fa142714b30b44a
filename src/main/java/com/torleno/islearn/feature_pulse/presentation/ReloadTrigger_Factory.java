/*
 * Dagger factory for ReloadTrigger, which needs no inputs. create() returns one shared factory
 * held lazily in InstanceHolder, while each get() still builds a new trigger.
 */
package com.torleno.islearn.feature_pulse.presentation;

import dagger.internal.Factory;

public final class ReloadTrigger_Factory implements Factory<ReloadTrigger> {
  @Override
  public ReloadTrigger get() {
    return newInstance();
  }

  public static ReloadTrigger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadTrigger newInstance() {
    return new ReloadTrigger();
  }

  private static final class InstanceHolder {
    private static final ReloadTrigger_Factory INSTANCE = new ReloadTrigger_Factory();
  }
}
