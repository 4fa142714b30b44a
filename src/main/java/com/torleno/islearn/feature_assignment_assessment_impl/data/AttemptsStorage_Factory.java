/*
 * Dagger factory for AttemptsStorage, which needs no dependencies, so one stateless factory is
 * shared through the lazily loaded holder class. Each get() still builds a new storage.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data;

import dagger.internal.Factory;

public final class AttemptsStorage_Factory implements Factory<AttemptsStorage> {
  @Override
  public AttemptsStorage get() {
    return newInstance();
  }

  public static AttemptsStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttemptsStorage newInstance() {
    return new AttemptsStorage();
  }

  private static final class InstanceHolder {
    private static final AttemptsStorage_Factory INSTANCE = new AttemptsStorage_Factory();
  }
}
