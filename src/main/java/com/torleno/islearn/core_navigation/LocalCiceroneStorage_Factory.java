/*
 * Supplies LocalCiceroneStorage objects through its no-argument constructor. create returns one
 * shared factory held in a lazily loaded nested class, while each get builds a new storage.
 */
package com.torleno.islearn.core_navigation;

import dagger.internal.Factory;

public final class LocalCiceroneStorage_Factory implements Factory<LocalCiceroneStorage> {
  @Override
  public LocalCiceroneStorage get() {
    return newInstance();
  }

  public static LocalCiceroneStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalCiceroneStorage newInstance() {
    return new LocalCiceroneStorage();
  }

  private static final class InstanceHolder {
    private static final LocalCiceroneStorage_Factory INSTANCE = new LocalCiceroneStorage_Factory();
  }
}
