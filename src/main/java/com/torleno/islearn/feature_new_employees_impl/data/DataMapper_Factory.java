/*
 * Dagger factory for DataMapper, which takes no dependencies. create hands out one shared factory,
 * and get makes a new mapper on each call.
 */
package com.torleno.islearn.feature_new_employees_impl.data;

import dagger.internal.Factory;

public final class DataMapper_Factory implements Factory<DataMapper> {
  @Override
  public DataMapper get() {
    return newInstance();
  }

  public static DataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataMapper newInstance() {
    return new DataMapper();
  }

  /**
   * Holds the shared factory, created by the JVM on first use of create.
   */
  private static final class InstanceHolder {
    private static final DataMapper_Factory INSTANCE = new DataMapper_Factory();
  }
}
